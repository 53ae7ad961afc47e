package com.hd.ldap;

import com.hd.ldap.umm.UMMDAOImpl;
import com.hd.ldap.utils.Constants;
import com.hd.ldap.utils.SimpleProperty;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

/**
 * This is the EJB that implements the functionalities defined in the remote 
 * interface. It provides following methods:
 * 1) authenticate : Checks if user exists in corp directory, if yes, maps the user to UMM.
 * 2) getUserDetails : This method will be used from Mid Apps to synchronize user information with UMM. 
 *                     Used to get extra details of user from corp directory.
 * 3) registerNewUser : This method is used to register new users
 * All the methods require user object as parameter.
 */
public class LDAPAuthenticationBean implements SessionBean {
		
	private SessionContext sessionContext;
	private String propertiesfile = null;
	private SimpleProperty property = null;
	
	/**
	 * ejbCreate implementation.
	 * @throws CreateException.
	 */	
	public void ejbCreate() throws CreateException {
		
		//Retrieving properties file path from application Deployment Descriptor
		InitialContext ic;
		Context context; 
		// A missing PropertiesFilePath entry becomes a CreateException, so no instance is used
		// with a null property. The contexts are closed only when every lookup succeeds.
		try {
			ic = new InitialContext();
			context = (Context) ic.lookup("java:comp/env");
			propertiesfile = (String) context.lookup("PropertiesFilePath");
			property = new SimpleProperty(propertiesfile);
			
			context.close();
			ic.close();
		} catch (NamingException ne) {
			System.out.println("LDAPEJB Create:"+ne);
			throw new CreateException("Environment variable values could not be retrieved.");
		}
	}
	
	public void ejbRemove() throws EJBException {
	}

	public void ejbActivate() throws EJBException {
	}

	public void ejbPassivate() throws EJBException {
	}
	
    /*
	 * This method returns a user object. 
	 * @parameter - user object
	 * @return - user object 
	 **/ 
	
	public User getUserDetails(User user) {
		
		DirContext dirCtx = null ;
		
		try {
			// Every failure, including a null property or a failure to get the directory context,
			// is logged and returned as null rather than thrown. On success the same user object
			// is returned, filled in place.
			dirCtx = LDAPConfig.getDirectoryContext(user, property.getProperty("LDAP_SERVER"));
			LDAPConfig.getUserDetails(user, dirCtx,true);
		} catch(Exception e) {
			System.out.println("LDAPWS Get User Details: "+e);
			return null;
		} finally {
			closeDirectoryContext(dirCtx);
		}
		return user;
	}
	
	/*
	 * This method returns register new user in UMM. 
	 * @parameter - user object
	 * @return - Status: 1 exists, 2 failure, 3 created, 4 rejected
	 **/ 
	
	public int registerNewUser(User user) {
		
		int existingUserId = Constants.NO_USER_EXISTS;
		try {
			// The rejection check runs first, so a rejected user gets 4 even if already present.
			// An exception in any of these steps yields 2.
			if(UMMDAOImpl.isRejectedUser(user))
				return Constants.REJECTED_USER;
			
			existingUserId = UMMDAOImpl.checkIfUserExistsInUMM(user);
			if(existingUserId != Constants.NO_USER_EXISTS){
				return Constants.USER_ALREADY_EXISTS;
			}
			
			// A sequence value is drawn only after the existence check, so a user already present
			// (status 1) consumes none.
			user.setUserid(UMMDAOImpl.generateSequence("umm_users_seq"));
			
			if(UMMDAOImpl.createUser(user))
				return Constants.USER_REGISTRED_SUCCESSFULLY;
			else
				return Constants.FAILED_TO_REGISTER_USER;
				
		} catch(Exception e) {
			System.out.println("LDAPWS Register New User - Error in user registration: "+e);
			return Constants.FAILED_TO_REGISTER_USER;
		}
	}
	
	/*
	 * This method does LDAP authentication. 
	 * @parameter - user object
	 * @return - user object 
	 **/ 
	
	public User authenticate(User user) {
		
		DirContext dirCtx = null ;
		try {
			if(UMMDAOImpl.isRejectedUser(user)){
				System.out.println("LDAPWS Authenticate - User '"+user.getUsername()+"' has already been rejected.");
				return null;
			}
		} catch(Exception e) {
			System.out.println("LDAPWS Authenticate - Unable to check if the user has already been rejected : "+e);
			return null;
		}
		
		try {
			// Any failure here leaves dirCtx null, which sends the call to the UMM database check
			// below.
			dirCtx = LDAPConfig.getDirectoryContext(user, property.getProperty("LDAP_SERVER"));
			
		} catch(Exception e) {
			System.out.println("LDAPWS Authenticate: "+e);
		}
		try {
			if ( dirCtx == null ) {
				// Now authenticate using UMM database
				int inUMMAuth = UMMDAOImpl.checkIfUserCanBeAuthenticatedInUMM(user);
				// A nonzero result is taken as the user's id.
				if ( inUMMAuth == 0 ) {
					return null;
				} else {
					user.setUserid(inUMMAuth);
					return user;
				}
			} else {
				LDAPConfig.getUserDetails(user, dirCtx,false);
				int userExists = UMMDAOImpl.checkIfUserExistsInUMM(user);
				
				if ( userExists == Constants.NO_USER_EXISTS) {
					//If user does not exists in UMM insert a record
					user.setUserid(UMMDAOImpl.generateSequence("umm_users_seq"));
					user.setStatus("Y");
					user.setIsLDAPUser("Y");
					user.setSendEmailNotification(true);
					
					// A newly created user is returned at once, without the status update or
					// application mapping below.
					if(UMMDAOImpl.createUser(user))
						return user;
					else
						return null;
				} else {
					user.setUserid(userExists);
				}
				
				UMMDAOImpl.updateUserStatus(user.getUserid());
				
				// A nonzero result is passed on as the mapping id to the group check and group
				// mapping. A groupid of zero or less means no group is required.
				int userMappedToApp = UMMDAOImpl.checkIfUserMappedToApplication(user);
				
				// If mapping the user to the application fails, control falls through to the final
				// return null.
				if(userMappedToApp == Constants.APPLICATION_NOT_MAPPED) {	
				    if(UMMDAOImpl.mapUserToApplication(user)) {
				        user.setSendEmailNotification(true);
				        return user;
				    }
				} else {
					// Is checking if the user is mapped to a group in the application
				    if (user.getGroupid() <= 0 || UMMDAOImpl.checkIfUserMappedToAGroupInTheApplication(user,userMappedToApp)) {
				        return user;
				    } else {
				    	//Asign the group Automatically, what ever group has been set in the parameter object
						boolean isMapped = UMMDAOImpl.mapUserToGroup(user,userMappedToApp);
						if ( isMapped ) {
							user.setSendEmailNotification(true);
							return user;
						} else {
							return null;
						}
				    }
				}
			}
		} catch(Exception e) {
			System.out.println("LDAPWS Authenticate - Error in mapping with UMM: "+e);
			return null;
		} finally {
			closeDirectoryContext(dirCtx);
		}
		return null;
	}
	
	// The details lookup closes the context once it has read the entry; this closes it when the
	// lookup failed first. Closing it again does nothing.
	private static void closeDirectoryContext(DirContext dirCtx) {
		try {
			if (dirCtx != null)
				dirCtx.close();
		} catch (NamingException ne) {
		}
	}
	
	public void setSessionContext(SessionContext context) throws EJBException {
		sessionContext = context;
	}
}
