package com.hd.ldap;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home whose create() returns a new LDAPAuthentication remote reference.
 */
public abstract interface LDAPAuthenticationHome extends EJBHome
{
  public abstract LDAPAuthentication create()
    throws RemoteException, CreateException;
}
