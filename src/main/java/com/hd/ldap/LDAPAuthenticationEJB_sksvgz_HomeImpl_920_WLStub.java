/*
 * Client-side proxy for the LDAPAuthenticationHome interface. Each public method packs its
 * arguments into an Object array and forwards the call through the RemoteReference, giving it a
 * fixed index into the shared descriptor and methods tables. The static tables are built once,
 * when the first stub is constructed, from the interfaces listed in the StubInfo. Results are cast
 * back to the declared type. Exceptions pass through when they are an Error, RuntimeException,
 * RemoteException or a declared checked exception, and anything else is wrapped in
 * RemoteRuntimeException.
 */
package com.hd.ldap;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class LDAPAuthenticationEJB_sksvgz_HomeImpl_920_WLStub extends Stub implements StubInfoIntf, LDAPAuthenticationHome, EJBHome, RemoteHome {

    /**
     * Static descriptors shared by all stub instances. descriptorN always pairs with methods[N],
     * and all are built inside ensureInitialized.
     */
    private static RuntimeMethodDescriptor descriptor6;
    private static RuntimeMethodDescriptor descriptor5;
    /**
     * Guard checked and set under the class lock in ensureInitialized.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor descriptor3;
    private static RuntimeMethodDescriptor descriptor2;
    private static RuntimeMethodDescriptor descriptor1;
    private static RuntimeMethodDescriptor descriptor0;
    /**
     * The remote reference every call goes through, taken from the StubInfo at construction.
     */
    private final RemoteReference ror;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor descriptor4;
    /**
     * The order comes from Utilities.getRemoteRMIMethods. Each stub method hard-codes its index,
     * so the returned order must match: for example, create uses methods[2] and descriptor2, and
     * usesBeanManagedTx uses index 9.
     */
    private static Method[] methods;
    private static Class homeClass;
    private static RuntimeMethodDescriptor descriptor9;
    private static RuntimeMethodDescriptor descriptor8;
    private static RuntimeMethodDescriptor descriptor7;

    /**
     * super runs first, then the fields are stored, and then ensureInitialized runs. This way the
     * static tables exist before any call can be made on this instance.
     */
    public LDAPAuthenticationEJB_sksvgz_HomeImpl_920_WLStub(StubInfo stubInfo) {
        super(stubInfo);
        this.stubinfo = stubInfo;
        this.ror = this.stubinfo.getRemoteRef();
        ensureInitialized(this.stubinfo);
    }
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }
    /**
     * Static and synchronized, so concurrent constructors build the tables only once. Timeouts and
     * the object ID are read from whichever StubInfo arrives first, and later stubs reuse those
     * descriptors.
     */
    private static synchronized void ensureInitialized(StubInfo stubInfo) {
        if (initialized) {
            return;
        }
        methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());
        // Each descriptor gets the Method, the home interface class, four boolean flags that are
        // the same for all ten entries, that method's timeout from the StubInfo, and the remote
        // reference's object ID.
        descriptor0 = new MethodDescriptor(methods[0], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[0]), stubInfo.getRemoteRef().getObjectID());
        descriptor1 = new MethodDescriptor(methods[1], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[1]), stubInfo.getRemoteRef().getObjectID());
        descriptor2 = new MethodDescriptor(methods[2], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[2]), stubInfo.getRemoteRef().getObjectID());
        descriptor3 = new MethodDescriptor(methods[3], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[3]), stubInfo.getRemoteRef().getObjectID());
        descriptor4 = new MethodDescriptor(methods[4], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[4]), stubInfo.getRemoteRef().getObjectID());
        descriptor5 = new MethodDescriptor(methods[5], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[5]), stubInfo.getRemoteRef().getObjectID());
        descriptor6 = new MethodDescriptor(methods[6], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[6]), stubInfo.getRemoteRef().getObjectID());
        descriptor7 = new MethodDescriptor(methods[7], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[7]), stubInfo.getRemoteRef().getObjectID());
        descriptor8 = new MethodDescriptor(methods[8], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[8]), stubInfo.getRemoteRef().getObjectID());
        descriptor9 = new MethodDescriptor(methods[9], homeClass == null ? (homeClass = classForName("com.hd.ldap.LDAPAuthenticationHome"))
        : homeClass, false, true, false, false, stubInfo.getTimeOut(methods[9]), stubInfo.getRemoteRef().getObjectID());
        // Set only after all ten descriptors exist. If building one throws, for example because
        // fewer than ten methods were returned, the flag stays false and the next construction
        // tries again.
        initialized = true;
    }

    /**
     * Resolves a class by name and reports a missing class as NoClassDefFoundError rather than a
     * checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Typical call shape: an empty parameter array for a no-argument method, then invoke with
     * descriptor0 and methods[0]. The catch order lets unchecked and declared exceptions escape as
     * thrown, and only an undeclared checked Throwable is wrapped.
     */
    public final EJBObject allocateEJBObject() throws RemoteException {
        try {
            java.lang.Object[] params = new java.lang.Object[0];
            return (EJBObject) this.ror.invoke(null, descriptor0, params, methods[0]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    /**
     * The primary key goes into params[0], the single slot of a one-element array.
     */
    public final EJBObject allocateEJBObject(java.lang.Object primaryKey) throws RemoteException {
        try {
            java.lang.Object[] params = new java.lang.Object[1];
            params[0] = primaryKey;
            return (EJBObject) this.ror.invoke(null, descriptor1, params, methods[1]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    /**
     * Has an extra catch for CreateException because create declares it. Without that catch it
     * would be wrapped as an unexpected exception.
     */
    public final LDAPAuthentication create() throws RemoteException, CreateException {
        try {
            java.lang.Object[] params = new java.lang.Object[0];
            return (LDAPAuthentication) this.ror.invoke(null, descriptor2, params, methods[2]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    public final EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            java.lang.Object[] params = new java.lang.Object[0];
            return (EJBMetaData) this.ror.invoke(null, descriptor3, params, methods[3]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    public final HomeHandle getHomeHandle() throws RemoteException {
        try {
            java.lang.Object[] params = new java.lang.Object[0];
            return (HomeHandle) this.ror.invoke(null, descriptor4, params, methods[4]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    /**
     * The result is cast to String. A reply of another type would raise ClassCastException, which
     * as a RuntimeException propagates unwrapped.
     */
    public final String getIsIdenticalKey() throws RemoteException {
        try {
            java.lang.Object[] params = new java.lang.Object[0];
            return (String) this.ror.invoke(null, descriptor5, params, methods[5]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    /**
     * RemoveException is caught separately so it reaches the caller with its declared type.
     */
    public final void remove(java.lang.Object primaryKey) throws RemoteException, RemoveException {
        try {
            java.lang.Object[] params = new java.lang.Object[1];
            params[0] = primaryKey;
            this.ror.invoke(null, descriptor6, params, methods[6]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    public final void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            java.lang.Object[] params = new java.lang.Object[1];
            params[0] = handle;
            this.ror.invoke(null, descriptor7, params, methods[7]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    /**
     * Takes no arguments, and the result of the invoke is discarded.
     */
    public final void undeploy() throws RemoteException {
        try {
            java.lang.Object[] params = new java.lang.Object[0];
            this.ror.invoke(null, descriptor8, params, methods[8]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
    /**
     * The Boolean result is unboxed. A null reply would raise NullPointerException, which
     * propagates unwrapped like any RuntimeException.
     */
    public final boolean usesBeanManagedTx() throws RemoteException {
        try {
            java.lang.Object[] params = new java.lang.Object[0];
            return ((Boolean) this.ror.invoke(null, descriptor9, params, methods[9])).booleanValue();
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
}
