package com.hd.ldap;

import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Rdn;

public class LDAPConfig
{
	// Escapes a value for use inside a DN component; null is passed through unchanged
	private static String escapeDnValue(String value)
	{
		return value == null ? null : Rdn.escapeValue(value);
	}

	/**
	 * Binds to the directory as the user, with the escaped username as the principal DN and the
	 * password as the credentials. Bad credentials therefore fail here, when the context is built.
	 * An empty password is refused before any bind, since the server may take such a bind as an
	 * unauthenticated one and accept it.
	 */
	public static DirContext getDirectoryContext(User user, String ldapUrl) throws Exception
	{
		if ("".equals(user.getPassword()))
			throw new AuthenticationException("An empty password is not accepted.");
		// Configure LDAP environment
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
	    env.put(Context.STATE_FACTORIES, "PersonStateFactory");
	    env.put(Context.OBJECT_FACTORIES, "PersonObjectFactory");
	    env.put(Context.PROVIDER_URL, ldapUrl);
	    // Escaping stops commas, plus signs and similar characters in the username from changing
	    // the DN structure. A null username still produces "cn=null".
	    env.put(Context.SECURITY_PRINCIPAL, "cn=" + escapeDnValue(user.getUsername()) + ",ou=users,ou=active,ou=data,o=hdidv");
		   env.put(Context.SECURITY_CREDENTIALS, user.getPassword());
	    env.put("java.naming.factory.control", "com.sun.jndi.ldap.ControlFactory");    
		// LDAP connection object
		return new InitialDirContext(env);
	}
	/**
	 * Reads the user's own entry and copies its attributes into the given User, which is then
	 * returned. The extra attributes are read only when disablePortal is true.
	 */
	public static User getUserDetails(User user, DirContext dirContext, boolean disablePortal) throws Exception {
		String baseDN = "cn=" + escapeDnValue(user.getUsername()) + ",ou=users,ou=active,ou=data,o=hdidv";
		
		// This filter matches every entry, so a subtree search rooted at the user DN returns that
		// entry and any entries below it.
		String searchFilter = "(&(objectClass=*))";
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		NamingEnumeration results = dirContext.search(baseDN, searchFilter, controls);

		String firstname = "";
		String lastname = "";
		String email = "";
		while (results.hasMore()) {
			SearchResult result = (SearchResult) results.next();
			Attributes attributes = result.getAttributes();

			// Setters run only when an attribute is present. A missing attribute leaves the User's
			// earlier value untouched.
			firstname = "";
			lastname = "";
			email = "";

			// Attribute toString() yields "name: value", so the value starts two characters after the colon
			if (attributes.get("givenName") != null) {
				firstname = attributes.get("givenName").toString();
				user.setFirstname(firstname.substring(firstname.indexOf(':') + 2));
			}

			if (attributes.get("sn") != null) {
				lastname = attributes.get("sn").toString();
				user.setLastname(lastname.substring(lastname.indexOf(':') + 2));
			}

			if (attributes.get("mail") != null) {
				email = attributes.get("mail").toString();
				user.setEmail(email.substring(email.indexOf(':') + 2));
			}
			if(disablePortal){
				String employeeType = "";
				String department = "";
				String title = "";
				String telNumber = "";
				String faxTelNumber = "";
				String division = "";
				String locality = "";
				
				if (attributes.get("employeeType") != null) {
					employeeType = attributes.get("employeeType").toString();
					user.setEmployeeType(employeeType.substring(employeeType.indexOf(':') + 2));
				}
				if (attributes.get("departmentNumber") != null) {
					department = attributes.get("departmentNumber").toString();
					user.setDepartment(department.substring(department.indexOf(':') + 2));
				}
				if (attributes.get("title") != null) {
					title = attributes.get("title").toString();
					user.setTitle(title.substring(title.indexOf(':') + 2));
				}
				if (attributes.get("telephoneNumber") != null) {
					telNumber = attributes.get("telephoneNumber").toString();
					user.setTelephoneNumber(telNumber.substring(telNumber.indexOf(':') + 2));
				}
				if (attributes.get("facsimileTelephoneNumber") != null) {
					faxTelNumber = attributes.get("facsimileTelephoneNumber").toString();
					user.setFax(faxTelNumber.substring(faxTelNumber.indexOf(':') + 2));
				}
				if (attributes.get("Division") != null) {
					division = attributes.get("Division").toString();
					user.setDivision(division.substring(division.indexOf(':') + 2));
				}
				if (attributes.get("l") != null) {
					locality = attributes.get("l").toString();
					user.setLocality(locality.substring(locality.indexOf(':') + 2));
				}
			}
			dirContext.close();
		}
		return user;
  	}
}
