// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb.container.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;

/**
 * The EJB object of a stateless session bean: every call runs on the one bean instance that its
 * home made for it, with no transaction to retry.
 */
public abstract class StatelessEJBObject {
	StatelessEJBHome home;
	Object bean;

	protected InvocationWrapper preInvoke(MethodDescriptor descriptor, EJBContextHandler handler) {
		return new InvocationWrapper(bean);
	}

	protected boolean postInvokeTxRetry(InvocationWrapper wrapper, Throwable failure) {
		return false;
	}

	protected void postInvokeCleanup(InvocationWrapper wrapper, Throwable failure) throws Exception {
		if (failure instanceof Error) {
			throw (Error) failure;
		}
		if (failure != null) {
			throw (Exception) failure;
		}
	}

	protected void remove(MethodDescriptor descriptor) throws RemoveException, RemoteException {
		((javax.ejb.SessionBean) bean).ejbRemove();
	}

	protected EJBHome getEJBHome(MethodDescriptor descriptor) {
		return (EJBHome) home;
	}

	protected Handle getHandle(MethodDescriptor descriptor) {
		EJBObject self = (EJBObject) this;
		return () -> self;
	}

	protected Object getPrimaryKey(MethodDescriptor descriptor) throws RemoteException {
		throw new RemoteException("A session object has no primary key.");
	}

	// All the session objects of one stateless session bean home are identical.
	protected boolean isIdentical(MethodDescriptor descriptor, EJBObject object) throws RemoteException {
		return object != null && home.getIsIdenticalKey().equals(((RemoteHome) object.getEJBHome()).getIsIdenticalKey());
	}

	protected void operationsComplete() {
	}
}
