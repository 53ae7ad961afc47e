/*
 * Extends the bean class with per-instance state that the container reads and writes through
 * paired accessors: busy and local flags, the bean-managed transaction, the EJB context, the
 * method state, the remove flag, the load user and the transaction-creator flag. Each lifecycle
 * callback saves the current method state, pushes this bean onto AllowedMethodsHelper, sets a code
 * for that callback and delegates to the superclass. In finally it restores the saved state and
 * pops the bean.
 */
package com.hd.ldap;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;
import weblogic.ejb.container.internal.AllowedMethodsHelper;

public final class LDAPAuthenticationEJB_sksvgz_Impl extends LDAPAuthenticationBean
  implements WLEnterpriseBean, LDAPAuthenticationEJB_sksvgz_Intf
{
  private EJBContext __WL_EJBContext;

  /**
   * Codes set by the callbacks below: 1 setSessionContext, 4 ejbCreate, 16 ejbRemove, 32
   * ejbActivate, 64 ejbPassivate, and 0 before any callback has run.
   */
  private int __WL_method_state = 0;
  private boolean __WL_busy = false;

  private boolean __WL_isLocal = false;

  private Transaction __WL_bmtx = null;

  private boolean __WL_needsRemove = false;
  private Object __WL_loadUser;
  private boolean __WL_creatorOfTx;

  public boolean __WL_isBusy() {
    return this.__WL_busy;
  }
  public void __WL_setBusy(boolean b) {
    this.__WL_busy = b;
  }
  public boolean __WL_getIsLocal() {
    return this.__WL_isLocal;
  }
  public void __WL_setIsLocal(boolean b) {
    this.__WL_isLocal = b;
  }
  public Transaction __WL_getBeanManagedTransaction() {
    return this.__WL_bmtx;
  }
  public void __WL_setBeanManagedTransaction(Transaction tx) {
    this.__WL_bmtx = tx;
  }
  public EJBContext __WL_getEJBContext() {
    return this.__WL_EJBContext;
  }
  public void __WL_setEJBContext(EJBContext ctx) {
    this.__WL_EJBContext = ctx;
  }
  public int __WL_getMethodState() {
    return this.__WL_method_state;
  }
  public void __WL_setMethodState(int state) {
    this.__WL_method_state = state;
  }
  public boolean __WL_needsRemove() {
    return this.__WL_needsRemove;
  }
  public void __WL_setNeedsRemove(boolean state) {
    this.__WL_needsRemove = state;
  }
  public void __WL_setLoadUser(Object loadUser) {
    this.__WL_loadUser = loadUser;
  }
  public Object __WL_getLoadUser() {
    return this.__WL_loadUser;
  }
  public void __WL_setCreatorOfTx(boolean creator) {
    this.__WL_creatorOfTx = creator;
  }
  public boolean __WL_isCreatorOfTx() {
    return this.__WL_creatorOfTx;
  }

  public void ejbActivate()
    throws EJBException
  {
    // The outer value is saved so that a callback reached from within another call hands back the
    // caller's state when it ends.
    int method_state = this.__WL_method_state;
    try
    {
      AllowedMethodsHelper.pushBean(this);
      this.__WL_method_state = 32;
      super.ejbActivate();
    }
    finally
    {
      // Restoring and popping in finally keeps the state and the helper's stack right even when
      // the superclass throws.
      this.__WL_method_state = method_state;
      AllowedMethodsHelper.popBean();
    }
  }

  public void ejbPassivate()
    throws EJBException
  {
    int method_state = this.__WL_method_state;
    try
    {
      AllowedMethodsHelper.pushBean(this);
      this.__WL_method_state = 64;
      super.ejbPassivate();
    }
    finally
    {
      this.__WL_method_state = method_state;
      AllowedMethodsHelper.popBean();
    }
  }

  public void ejbRemove()
    throws EJBException
  {
    int method_state = this.__WL_method_state;
    try
    {
      AllowedMethodsHelper.pushBean(this);
      this.__WL_method_state = 16;
      super.ejbRemove();
    }
    finally
    {
      this.__WL_method_state = method_state;
      AllowedMethodsHelper.popBean();
    }
  }

  public void setSessionContext(SessionContext ctx)
    throws EJBException
  {
    int method_state = this.__WL_method_state;
    try
    {
      AllowedMethodsHelper.pushBean(this);
      this.__WL_method_state = 1;
      super.setSessionContext(ctx);
    }
    finally
    {
      this.__WL_method_state = method_state;
      AllowedMethodsHelper.popBean();
    }
  }

  public void ejbCreate()
    throws CreateException
  {
    int method_state = this.__WL_method_state;
    try
    {
      AllowedMethodsHelper.pushBean(this);
      this.__WL_method_state = 4;
      super.ejbCreate();
    }
    finally
    {
      this.__WL_method_state = method_state;
      AllowedMethodsHelper.popBean();
    }
  }
}
