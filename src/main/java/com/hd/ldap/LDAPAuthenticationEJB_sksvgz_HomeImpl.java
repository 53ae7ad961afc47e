/*
 * Acts as the home for a stateless bean, passing each home operation to StatelessEJBHome together
 * with the MethodDescriptor field that belongs to it. The constructor gives the superclass the
 * LDAPAuthenticationEJB_sksvgz_EOImpl class, and create casts what the superclass returns to
 * LDAPAuthentication. No descriptor field is assigned in this class; each method passes its field
 * as it stands. A static initializer looks up ejbCreate once when the class loads.
 */
package com.hd.ldap;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb.container.internal.MethodDescriptor;
import weblogic.ejb.container.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class LDAPAuthenticationEJB_sksvgz_HomeImpl extends StatelessEJBHome implements LDAPAuthenticationHome, PlatformConstants {


    /**
     * Passed to super.create by create(). The other descriptor fields are paired with their
     * operations in the same way.
     */
    public MethodDescriptor md_ejbCreate;


    public MethodDescriptor md_eo_remove;


    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;


    public MethodDescriptor md_ejbRemove_O;


    public MethodDescriptor md_getEJBMetaData;


    public MethodDescriptor md_getHomeHandle;

    /**
     * Resolved once in the static block below and final from then on.
     */
    private static final Method ejbCreateMethod;

    /**
     * Constructor
     */
    public LDAPAuthenticationEJB_sksvgz_HomeImpl() {
        super(LDAPAuthenticationEJB_sksvgz_EOImpl.class);
    }

    /**
     * Create method, delegate to super class
     */
    public LDAPAuthentication create() throws RemoteException, CreateException {
        // Rethrows RemoteException and CreateException unchanged. Any other Exception becomes a
        // new CreateException that keeps only the text of e.toString() in its message.
        try {

            return (LDAPAuthentication) super.create(md_ejbCreate);
        } catch (Exception e) {

            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }

            if (e instanceof CreateException) {
                throw (CreateException) e;
            }

            throw new CreateException("Error while creating bean: " + e.toString());
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        return super.getEJBMetaData(md_getEJBMetaData);
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        return super.getHomeHandle(md_getHomeHandle);
    }

    /**
     * The two remove overloads differ only in which descriptor they pass: md_ejbRemove_O for a
     * primary key and md_ejbRemove_javax_ejb_Handle for a Handle.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_O, primaryKey);
    }
    public void remove(Handle handle) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static {
        try {
            // getMethod looks up a public, no-argument ejbCreate. Any failure is turned into an
            // AssertionError. Being an Error, it escapes class initialization as it is, and the
            // class cannot be used afterwards.
            ejbCreateMethod = LDAPAuthenticationEJB_sksvgz_Intf.class.getMethod("ejbCreate");
        } catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your " +
                "classpath for stale versions of your ejb classes and re-run weblogic.ejbc.\n" +
                "If this is a java.io.FilePermission exception and you are running under JACC " +
                "security, then check your security policy file.\n" +
                "  Exception: '" + e.getMessage() + "'");
        }
    }
}
