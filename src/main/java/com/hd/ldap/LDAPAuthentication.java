package com.hd.ldap;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This remote interface provides following methods:
 * 1) authenticate : Checks if user exists in corp directory, if yes, maps the user to UMM.
 * 2) getUserDetails : This method will be used from Mid Apps to synchronize user information with UMM. 
 *                     Used to get extra details of user from corp directory.
 * 3) registerNewUser : This method is used to register new users
 */
public interface LDAPAuthentication extends EJBObject {
	
	/**
	 * @param user object.
	 * @return user object.
	 * @throws RemoteException.
	 */	
	public User authenticate(User user) throws RemoteException;
	
	/**
	 * @param user object.
	 * @return user object.
	 * @throws RemoteException.
	 */	
	public User getUserDetails(User user) throws RemoteException;
	
	/**
	 * @param user object.
	 * @return status of newly added user.
	 * @throws RemoteException.
	 */	
	public int registerNewUser(User user) throws RemoteException;
	
	
}
