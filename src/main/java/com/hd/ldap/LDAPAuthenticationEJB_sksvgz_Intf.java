package com.hd.ldap;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

/**
 * Methods the container calls on the bean: the lifecycle callbacks plus the business methods
 * authenticate, getUserDetails and registerNewUser.
 */
public abstract interface LDAPAuthenticationEJB_sksvgz_Intf extends WLEnterpriseBean
{
  public abstract void ejbActivate()
    throws EJBException;

  public abstract void ejbPassivate()
    throws EJBException;

  public abstract void ejbRemove()
    throws EJBException;

  public abstract void setSessionContext(SessionContext paramSessionContext)
    throws EJBException;

  public abstract void ejbCreate()
    throws CreateException;

  public abstract User authenticate(User paramUser);

  public abstract User getUserDetails(User paramUser);

  public abstract int registerNewUser(User paramUser);
}
