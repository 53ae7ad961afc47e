/*
 * Forwards LDAPAuthentication calls from a client to the remote object. Each method packs its
 * arguments into an array and sends it through the RemoteReference with that method's descriptor
 * and Method entry, then casts or unboxes the reply. The descriptors and the Method table are
 * static and shared by all instances; the first constructor builds them under a class lock.
 * Errors, RuntimeExceptions and RemoteExceptions, plus RemoveException from remove, reach the
 * caller unchanged, and any other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.hd.ldap;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class LDAPAuthenticationEJB_sksvgz_EOImpl_920_WLStub extends Stub implements StubInfoIntf, LDAPAuthentication, EJBObject
{

    static 
    {
        // Cleared so that the first constructor call builds the shared descriptors.
        initialized = false;
    }

    public LDAPAuthenticationEJB_sksvgz_EOImpl_920_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);
        // stubinfo and ror are set before ensureInitialized runs; every later call sends through
        // ror.
        this.stubinfo = stubinfo;
        ror = this.stubinfo.getRemoteRef();
        // Each construction calls this, but only the first does any work.
        ensureInitialized(this.stubinfo);
    }

    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    /**
     * Synchronized on the class so two stubs built at the same time do not both fill the static
     * fields.
     */
    private static synchronized void ensureInitialized(StubInfo stubInfo)
    {
        // A second and later call returns here at once.
        if(initialized)
        {
            return;
        }
        // Each method below reads a fixed index, so this array must have at least eight entries,
        // ordered authenticate, getEJBHome, getHandle, getPrimaryKey, getUserDetails, isIdentical,
        // registerNewUser, remove.
        methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());
        // The interface class is loaded on first use and cached in ldapAuthenticationClass; all
        // eight descriptors share it, the same four flags, the remote object's ID and a timeout
        // taken from stubInfo for that method.
        md0 = new MethodDescriptor(methods[0], ldapAuthenticationClass != null ? ldapAuthenticationClass : (ldapAuthenticationClass = loadClass("com.hd.ldap.LDAPAuthentication")), false, true, false, false, stubInfo.getTimeOut(methods[0]), stubInfo.getRemoteRef().getObjectID());
        md1 = new MethodDescriptor(methods[1], ldapAuthenticationClass != null ? ldapAuthenticationClass : (ldapAuthenticationClass = loadClass("com.hd.ldap.LDAPAuthentication")), false, true, false, false, stubInfo.getTimeOut(methods[1]), stubInfo.getRemoteRef().getObjectID());
        md2 = new MethodDescriptor(methods[2], ldapAuthenticationClass != null ? ldapAuthenticationClass : (ldapAuthenticationClass = loadClass("com.hd.ldap.LDAPAuthentication")), false, true, false, false, stubInfo.getTimeOut(methods[2]), stubInfo.getRemoteRef().getObjectID());
        md3 = new MethodDescriptor(methods[3], ldapAuthenticationClass != null ? ldapAuthenticationClass : (ldapAuthenticationClass = loadClass("com.hd.ldap.LDAPAuthentication")), false, true, false, false, stubInfo.getTimeOut(methods[3]), stubInfo.getRemoteRef().getObjectID());
        md4 = new MethodDescriptor(methods[4], ldapAuthenticationClass != null ? ldapAuthenticationClass : (ldapAuthenticationClass = loadClass("com.hd.ldap.LDAPAuthentication")), false, true, false, false, stubInfo.getTimeOut(methods[4]), stubInfo.getRemoteRef().getObjectID());
        md5 = new MethodDescriptor(methods[5], ldapAuthenticationClass != null ? ldapAuthenticationClass : (ldapAuthenticationClass = loadClass("com.hd.ldap.LDAPAuthentication")), false, true, false, false, stubInfo.getTimeOut(methods[5]), stubInfo.getRemoteRef().getObjectID());
        md6 = new MethodDescriptor(methods[6], ldapAuthenticationClass != null ? ldapAuthenticationClass : (ldapAuthenticationClass = loadClass("com.hd.ldap.LDAPAuthentication")), false, true, false, false, stubInfo.getTimeOut(methods[6]), stubInfo.getRemoteRef().getObjectID());
        md7 = new MethodDescriptor(methods[7], ldapAuthenticationClass != null ? ldapAuthenticationClass : (ldapAuthenticationClass = loadClass("com.hd.ldap.LDAPAuthentication")), false, true, false, false, stubInfo.getTimeOut(methods[7]), stubInfo.getRemoteRef().getObjectID());
        // Set only after all eight descriptors exist, so if loadClass throws part way the next
        // constructor tries again.
        initialized = true;
    }

    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Turns the checked ClassNotFoundException into an Error, so ensureInitialized need
            // not declare it.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public final User authenticate(User user)
        throws RemoteException
    {
        try
        {
            Object[] params = {
                user
            };
            // Sent with descriptor and Method index 0; a null reply passes the cast and reaches
            // the caller as null.
            return (User)ror.invoke(null, md0, params, methods[0]);
        }
        catch(Error error)
        {
            // Error and RuntimeException are caught before Throwable so the last catch does not
            // wrap them.
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            // Only checked throwables other than RemoteException reach this catch, wrapped so the
            // method keeps its declared throws.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final EJBHome getEJBHome()
        throws RemoteException
    {
        try
        {
            Object[] params = new Object[0];
            // Index 1 pairs md1 with getEJBHome, and no arguments are sent.
            return (EJBHome)ror.invoke(null, md1, params, methods[1]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final Handle getHandle()
        throws RemoteException
    {
        try
        {
            Object[] params = new Object[0];
            // Index 2 is getHandle.
            return (Handle)ror.invoke(null, md2, params, methods[2]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final Object getPrimaryKey()
        throws RemoteException
    {
        try
        {
            Object[] params = new Object[0];
            // Index 3; the reply is returned as is, without a cast.
            return ror.invoke(null, md3, params, methods[3]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final User getUserDetails(User user)
        throws RemoteException
    {
        try
        {
            Object[] params = {
                user
            };
            // Index 4; the User that comes back is the one filled in on the server, not the
            // argument the caller passed.
            return (User)ror.invoke(null, md4, params, methods[4]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        try
        {
            Object[] params = {
                ejbobject
            };
            // The reply is cast to Boolean and unboxed; a null reply throws NullPointerException,
            // which the RuntimeException catch passes on unchanged.
            return ((Boolean)ror.invoke(null, md5, params, methods[5])).booleanValue();
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final int registerNewUser(User user)
        throws RemoteException
    {
        try
        {
            Object[] params = {
                user
            };
            // Unboxes the status code that registerNewUser on the bean returned.
            return ((Integer)ror.invoke(null, md6, params, methods[6])).intValue();
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final void remove()
        throws RemoteException, RemoveException
    {
        try
        {
            Object[] params = new Object[0];
            // remove sends nothing back, so the reply is ignored.
            ror.invoke(null, md7, params, methods[7]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(RemoveException removeexception)
        {
            // Caught before Throwable so the declared RemoveException reaches the caller instead
            // of being wrapped.
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The descriptors are static, set once by ensureInitialized and shared by every instance.
     */
    private static RuntimeMethodDescriptor md6;
    private static RuntimeMethodDescriptor md5;
    /**
     * Guards the one-time setup and is read and written only while the class lock is held.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor md3;
    private static RuntimeMethodDescriptor md2;
    private static RuntimeMethodDescriptor md1;
    private static RuntimeMethodDescriptor md0;
    private static Class ldapAuthenticationClass;
    /**
     * Each instance keeps the remote reference from its own StubInfo, while the descriptors are
     * shared.
     */
    private final RemoteReference ror;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor md4;
    /**
     * Indexed in the same order as md0 to md7, and each index is used by exactly one method.
     */
    private static Method methods[];
    private static RuntimeMethodDescriptor md7;
}
