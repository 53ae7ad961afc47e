// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb.container.internal;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.RemoteHome;

/**
 * The home of a stateless session bean. Each EJB object it creates gets a bean instance of its
 * own: the generated bean subclass, named like the EJB object class with _Impl for _EOImpl.
 */
public abstract class StatelessEJBHome implements RemoteHome {
	private final Class<?> ejbObjectClass;
	private boolean undeployed = false;

	public StatelessEJBHome(Class<?> ejbObjectClass) {
		this.ejbObjectClass = ejbObjectClass;
	}

	protected EJBObject create(MethodDescriptor descriptor) throws Exception {
		if (undeployed) {
			throw new RemoteException("The bean has been undeployed.");
		}
		StatelessEJBObject ejbObject = (StatelessEJBObject) ejbObjectClass.getDeclaredConstructor().newInstance();
		SessionBean bean = (SessionBean) Class.forName(ejbObjectClass.getName().replace("_EOImpl", "_Impl"))
				.getDeclaredConstructor().newInstance();
		// The bean asks nothing of its context; this stand-in offers it no operation.
		bean.setSessionContext((SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
				new Class<?>[] {SessionContext.class}, (proxy, method, args) -> {
					// Every SessionContext call throws in this stub, unlike an EJB container,
					// whose context answers getEJBObject, getCallerPrincipal and the like.
					throw new IllegalStateException(method.getName() + " is not offered by this host.");
				}));
		try {
			// ejbCreate runs on every home create in this stub; an EJB container calls it when it
			// adds a stateless instance to its pool, which need not match a client's create.
			bean.getClass().getMethod("ejbCreate").invoke(bean);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw (Exception) e.getCause();
		}
		ejbObject.home = this;
		ejbObject.bean = bean;
		return (EJBObject) ejbObject;
	}

	protected EJBMetaData getEJBMetaData(MethodDescriptor descriptor) throws RemoteException {
		Class<?> homeInterface = Arrays.stream(getClass().getInterfaces()).filter(EJBHome.class::isAssignableFrom)
				.findFirst().get();
		try {
			return new SessionMetaData((EJBHome) this, homeInterface, homeInterface.getMethod("create").getReturnType());
		} catch (NoSuchMethodException e) {
			throw new RemoteException("The home has no create().", e);
		}
	}

	protected HomeHandle getHomeHandle(MethodDescriptor descriptor) {
		EJBHome self = (EJBHome) this;
		return () -> self;
	}

	protected void remove(MethodDescriptor descriptor, Object primaryKey) throws RemoveException {
		throw new RemoveException("A session object has no primary key.");
	}

	protected void remove(MethodDescriptor descriptor, Handle handle) throws RemoteException, RemoveException {
		handle.getEJBObject().remove();
	}

	public EJBObject allocateEJBObject() throws RemoteException {
		try {
			return create(null);
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteException("The EJB object could not be created.", e);
		}
	}

	public EJBObject allocateEJBObject(Object primaryKey) throws RemoteException {
		throw new RemoteException("A session object has no primary key.");
	}

	public String getIsIdenticalKey() {
		return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
	}

	public void undeploy() {
		undeployed = true;
	}

	public boolean usesBeanManagedTx() {
		return false;
	}

	/**
	 * The metadata of a stateless session bean; it travels to a remote caller by value.
	 */
	record SessionMetaData(EJBHome getEJBHome, Class getHomeInterfaceClass, Class getRemoteInterfaceClass)
			implements EJBMetaData, Serializable {

		public Class getPrimaryKeyClass() {
			throw new EJBException("A session bean has no primary key.");
		}

		public boolean isSession() {
			return true;
		}

		public boolean isStatelessSession() {
			return true;
		}
	}
}
