/*
 * Declares the lifecycle callbacks and the three business methods over User that the
 * container-side bean class exposes, on top of the accessors inherited from WLEnterpriseBean.
 */
package com.hd.ldap;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

public interface LDAPAuthenticationEJB_sksvgz_Intf extends WLEnterpriseBean
{
  public void ejbActivate()
    throws EJBException;

  public void ejbPassivate()
    throws EJBException;

  public void ejbRemove()
    throws EJBException;

  public void setSessionContext(SessionContext context)
    throws EJBException;

  public void ejbCreate()
    throws CreateException;

  public User authenticate(User user);

  public User getUserDetails(User user);

  public int registerNewUser(User user);
}
