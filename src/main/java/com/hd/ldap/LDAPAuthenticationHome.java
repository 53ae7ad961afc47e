/*
 * Remote home whose one added method, create, returns a new LDAPAuthentication reference.
 */
package com.hd.ldap;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LDAPAuthenticationHome extends EJBHome
{
  public LDAPAuthentication create()
    throws RemoteException, CreateException;
}
