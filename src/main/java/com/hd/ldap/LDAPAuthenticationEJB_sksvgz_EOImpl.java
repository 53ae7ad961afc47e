/*
 * Runs each remote LDAPAuthentication call inside the EJB container on a pooled bean instance.
 * Each of the three business methods passes its descriptor to preInvoke, then loops: it takes the
 * bean from the wrapper, calls the matching LDAPAuthenticationBean method with the caller's User,
 * and asks postInvokeTxRetry whether to run the call again. postInvokeCleanup then settles the
 * outcome, either returning the result or throwing it as a RemoteException. The lifecycle methods
 * at the end hand their own descriptor to the superclass. The static descriptor fields are read
 * but not assigned in this class.
 */
package com.hd.ldap;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb.EJBObject;
import weblogic.ejb.container.internal.AllowedMethodsHelper;
import weblogic.ejb.container.internal.EJBContextHandler;
import weblogic.ejb.container.internal.InvocationWrapper;
import weblogic.ejb.container.internal.MethodDescriptor;
import weblogic.ejb.container.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * This is the implementation of the bean defined in the remote interface.
 */
public final class LDAPAuthenticationEJB_sksvgz_EOImpl extends StatelessEJBObject implements LDAPAuthentication, PlatformConstants, EJBObject
{
	/**
	 * Descriptor for getUserDetails, given to both preInvoke and EJBContextHandler so the
	 * container and the context handler describe the same method.
	 */
	static public MethodDescriptor md_eo_getUserDetails_com_hd_ldap_User;
	static public MethodDescriptor md_eo_registerNewUser_com_hd_ldap_User;
	static public MethodDescriptor md_eo_authenticate_com_hd_ldap_User;
	/**
	 * Descriptors read only by remove, getEJBHome, getHandle, getPrimaryKey and isIdentical below.
	 */
	static public MethodDescriptor md_eo_remove;
	static public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
	static public MethodDescriptor md_ejbRemove_O;
	static public MethodDescriptor md_eo_getEJBHome;
	static public MethodDescriptor md_eo_getHandle;
	static public MethodDescriptor md_eo_getPrimaryKey;
	static public MethodDescriptor md_eo_isIdentical_javax_ejb_EJBObject;

	/**
	 * This method returns a user object. 
	 * @parameter - user object
	 * @return - user object 
	 */
	public User getUserDetails(User user) throws RemoteException {
		Throwable failure = null;
		MethodDescriptor descriptor = md_eo_getUserDetails_com_hd_ldap_User;
		// The handler carries the argument array; the returned wrapper supplies the bean on every
		// pass and must go to both postInvokeTxRetry and postInvokeCleanup.
		InvocationWrapper wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{user}));
		User result = null;
		// state first keeps the bean's own method state so it can be restored, then is reused as
		// the retry flag.
		int state = 0;

		do {
			// The bean is fetched inside the loop, so a retried pass uses whatever instance the
			// wrapper holds then.
			LDAPAuthenticationEJB_sksvgz_Intf bean = (LDAPAuthenticationEJB_sksvgz_Intf)wrapper.getBean();
			
			
			state = bean.__WL_getMethodState();

			// A retried call starts with no failure of its own.
			failure = null;
			try {
				AllowedMethodsHelper.pushBean(bean);
				// The bean's state is 128 only while the business method runs; the finally puts
				// back the saved value whether the call returns or throws.
				bean.__WL_setMethodState(128);
				result = bean.getUserDetails(user);
			} catch (Throwable t) {
				// Every Throwable, Errors included, is kept and handed to the container instead of
				// leaving this method here.
				failure = t;
			} finally {
				bean.__WL_setMethodState(state);
				// Popping in finally keeps the pushBean and popBean pair balanced even when the
				// call throws.
				AllowedMethodsHelper.popBean();
			}

			// state now holds whether the container asks for a retry
			try {
				// true runs the loop again with the same user object and overwrites result; false
				// ends it.
				state = super.postInvokeTxRetry(wrapper, failure) ? 1 : 0;
			} catch (Throwable t) {
				// An exception from the retry check replaces the call's failure and stops the
				// loop, so cleanup sees that one.
				failure = t;
				state = 0;
			}
		} while(state != 0);

		try {
			// result is returned only if cleanup does not throw; it is null when the bean returned
			// null, for example when the directory lookup failed.
			super.postInvokeCleanup(wrapper, failure);
			return result;
		} catch (Exception ex) {
			if (ex instanceof RemoteException) {
				throw (RemoteException)ex;
			} else {
				// Other exceptions are wrapped with the bean method's name, a line break and the
				// stack trace text.
				throw new UnexpectedException("Unexpected exception in com.hd.ldap.LDAPAuthenticationBean.getUserDetails():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * This method returns register new user in UMM. 
	 * @parameter - user object
	 * @return - Status 
	 */
	public int registerNewUser(User user) throws RemoteException {
		Throwable failure = null;
		MethodDescriptor descriptor = md_eo_registerNewUser_com_hd_ldap_User;
		InvocationWrapper wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{user}));
		// If the call failed and cleanup still returns normally, the caller gets this 0 instead of
		// a status code.
		int result = 0;
		int state = 0;

		do {
			LDAPAuthenticationEJB_sksvgz_Intf bean = (LDAPAuthenticationEJB_sksvgz_Intf)wrapper.getBean();
			
			
			state = bean.__WL_getMethodState();

			failure = null;
			try {
				AllowedMethodsHelper.pushBean(bean);
				bean.__WL_setMethodState(128);
				result = bean.registerNewUser(user);
			} catch (Throwable t) {
				failure = t;
			} finally {
				bean.__WL_setMethodState(state);
				AllowedMethodsHelper.popBean();
			}

			// state now holds whether the container asks for a retry
			try {
				// A retry reruns registerNewUser in full, including its existence check and a new
				// sequence value.
				state = super.postInvokeTxRetry(wrapper, failure) ? 1 : 0;
			} catch (Throwable t) {
				failure = t;
				state = 0;
			}
		} while(state != 0);

		try {
			super.postInvokeCleanup(wrapper, failure);
			return result;
		} catch (Exception ex) {
			if (ex instanceof RemoteException) {
				throw (RemoteException)ex;
			} else {
				// Same wrapping as getUserDetails, naming registerNewUser.
				throw new UnexpectedException("Unexpected exception in com.hd.ldap.LDAPAuthenticationBean.registerNewUser():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * This method does LDAP authentication. 
	 * @parameter - user object
	 * @return - user object 
	 */
	public User authenticate(User user) throws RemoteException {
		Throwable failure = null;
		MethodDescriptor descriptor = md_eo_authenticate_com_hd_ldap_User;
		InvocationWrapper wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{user}));
		User result = null;
		int state = 0;

		do {
			LDAPAuthenticationEJB_sksvgz_Intf bean = (LDAPAuthenticationEJB_sksvgz_Intf)wrapper.getBean();
			
			
			state = bean.__WL_getMethodState();

			failure = null;
			try {
				AllowedMethodsHelper.pushBean(bean);
				bean.__WL_setMethodState(128);
				// A null result means the user was rejected, unknown or could not be mapped; the
				// caller gets it unchanged.
				result = bean.authenticate(user);
			} catch (Throwable t) {
				failure = t;
			} finally {
				bean.__WL_setMethodState(state);
				AllowedMethodsHelper.popBean();
			}

			// state now holds whether the container asks for a retry
			try {
				state = super.postInvokeTxRetry(wrapper, failure) ? 1 : 0;
			} catch (Throwable t) {
				failure = t;
				state = 0;
			}
		} while(state != 0);

		try {
			super.postInvokeCleanup(wrapper, failure);
			return result;
		} catch (Exception ex) {
			if (ex instanceof RemoteException) {
				throw (RemoteException)ex;
			} else {
				// Same wrapping, naming authenticate.
				throw new UnexpectedException("Unexpected exception in com.hd.ldap.LDAPAuthenticationBean.authenticate():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	public void remove() throws RemoveException, RemoteException {
		 // Each lifecycle method passes only its own descriptor to the superclass, with no retry
		 // loop.
		 super.remove(md_eo_remove);
	}

	public EJBHome getEJBHome() throws RemoteException {
		 return super.getEJBHome(md_eo_getEJBHome);
	}

	public Handle getHandle() throws RemoteException {
		 return super.getHandle(md_eo_getHandle);
	}

	public Object getPrimaryKey() throws RemoteException {
		 return super.getPrimaryKey(md_eo_getPrimaryKey);
	}

	public boolean isIdentical(javax.ejb.EJBObject object) throws RemoteException {
		 return super.isIdentical(md_eo_isIdentical_javax_ejb_EJBObject, object);
	}

	public void operationsComplete() {
		
		 // Delegates straight to the superclass.
		 super.operationsComplete();
	}
}
