/*
 * Serves incoming remote calls on the server side by choosing one of eight operations from an
 * integer method index and running it on the target object. The stream-based invoke reads each
 * argument from the request's message input, calls the target (cast to LDAPAuthentication or
 * EJBObject), associates response data and then writes the result to the response's message
 * output. The Object-array invoke uses the same index-to-operation mapping but takes arguments
 * that are already decoded and returns the result instead of writing it. The static Class fields
 * are a cache shared by all instances, filled lazily through classForName.
 */
package com.hd.ldap;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class LDAPAuthenticationEJB_sksvgz_EOImpl_WLSkel extends Skeleton {

    /**
     * Each field starts null and is set the first time classForName resolves it, and later calls
     * reuse it. For example, userClass is filled by whichever of cases 0, 4 or 6 runs first and is
     * then shared by all three.
     */
    private static Class objectClass;
    private static Class ejbHomeClass;
    private static Class handleClass;
    private static Class userClass;
    private static Class ejbObjectClass;

    /**
     * Steps run in a fixed order: unmarshal arguments, call the target, call
     * associateResponseData, then write the result. Exceptions thrown by the target method are not
     * caught here and reach the caller unchanged. Only read failures become UnmarshalException and
     * only write failures become MarshalException.
     */
    public OutboundResponse invoke(int methodIndex,
        InboundRequest request,
        OutboundResponse response,
        Object target) throws Exception {

        // Index mapping: 0 authenticate, 1 getEJBHome, 2 getHandle, 3 getPrimaryKey, 4
        // getUserDetails, 5 isIdentical, 6 registerNewUser, 7 remove. The Object-array overload
        // below uses the same numbers.
        switch (methodIndex) {

        case 0: // authenticate
            {
                User arg0;

                // Unmarshal arguments

                try {

                    // The expected class is passed to readObject. Both IOException and
                    // ClassNotFoundException are wrapped in UnmarshalException with the original
                    // as the cause, so the target is never called when the argument cannot be
                    // read.
                    arg0 = (User)request.getMsgInput().readObject(
                        userClass == null ? (userClass = classForName("com.hd.ldap.User")) : userClass);

                } catch( IOException e ) {

                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // Not inside the try, so a failure from authenticate propagates as thrown rather
                // than as an unmarshalling error.
                User o = ((LDAPAuthentication)target).authenticate(arg0);
                this.associateResponseData(request, response);
                try {
                    // By the time this write runs, authenticate has already completed. A
                    // MarshalException here therefore does not undo whatever the call did.
                    response.getMsgOutput().writeObject(o,
                        userClass == null ? (userClass = classForName("com.hd.ldap.User")) : userClass);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 1: // getEJBHome
            {
                EJBHome o = ((EJBObject)target).getEJBHome();
                this.associateResponseData(request, response);
                try {
                    response.getMsgOutput().writeObject(o,
                        ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 2: // getHandle
            {
                Handle o = ((EJBObject)target).getHandle();
                this.associateResponseData(request, response);
                try {
                    response.getMsgOutput().writeObject(o,
                        handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 3: // getPrimaryKey
            {
                // The primary key is written with java.lang.Object as its declared type, because
                // its concrete type is not fixed.
                Object o = ((EJBObject)target).getPrimaryKey();
                this.associateResponseData(request, response);
                try {
                    response.getMsgOutput().writeObject(o,
                        objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 4: // getUserDetails
            {
                User arg0;

                // Unmarshal arguments

                try {

                    arg0 = (User)request.getMsgInput().readObject(
                        userClass == null ? (userClass = classForName("com.hd.ldap.User")) : userClass);

                } catch( IOException e ) {

                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                User o = ((LDAPAuthentication)target).getUserDetails(arg0);
                this.associateResponseData(request, response);
                try {
                    response.getMsgOutput().writeObject(o,
                        userClass == null ? (userClass = classForName("com.hd.ldap.User")) : userClass);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 5: // isIdentical
            {
                EJBObject arg0;

                // Unmarshal arguments

                try {

                    arg0 = (EJBObject)request.getMsgInput().readObject(
                        ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);

                } catch( IOException e ) {

                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // The boolean result is written with writeBoolean on the message output cast to
                // DataOutput, not as an object. This relies on that output also implementing
                // DataOutput.
                boolean o = ((EJBObject)target).isIdentical(arg0);
                this.associateResponseData(request, response);
                try {
                    ((DataOutput)response.getMsgOutput()).writeBoolean(o);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 6: // registerNewUser
            {
                User arg0;

                // Unmarshal arguments

                try {

                    arg0 = (User)request.getMsgInput().readObject(
                        userClass == null ? (userClass = classForName("com.hd.ldap.User")) : userClass);

                } catch( IOException e ) {

                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                // The int result goes out as a raw int through writeInt, so no Integer object is
                // written.
                int o = ((LDAPAuthentication)target).registerNewUser(arg0);
                this.associateResponseData(request, response);
                try {
                    ((DataOutput)response.getMsgOutput()).writeInt(o);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
            }
            break;
        case 7: // remove
            {
                ((EJBObject)target).remove();
                // remove returns nothing, so after response data is associated no output is
                // written.
                this.associateResponseData(request, response);
            }
            break;
        // Any index outside 0 to 7, for example 8 or -1, is rejected with an UnmarshalException
        // whose message contains the index.
        default: throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range" );
        }
        return response;
    }
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError. Because that is an
     * Error, the ClassNotFoundException handlers around readObject do not catch a failure raised
     * while resolving the class argument.
     */
    static Class classForName(String name) {
        try {
            return Class.forName( name );
        } catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Works on arguments already decoded into an array, so no stream errors can happen here.
     * args[0] is cast to the parameter type and throws ClassCastException if it does not match.
     * Primitive results are boxed and remove yields null.
     */
    public Object invoke(int methodIndex,
        Object[] args,
        Object target) throws Exception {

        switch (methodIndex) {

        case 0: // authenticate
                return ((LDAPAuthentication)target).authenticate(
                    (User)args[0]);
        case 1: // getEJBHome
                return ((EJBObject)target).getEJBHome(
                    );
        case 2: // getHandle
                return ((EJBObject)target).getHandle(
                    );
        case 3: // getPrimaryKey
                return ((EJBObject)target).getPrimaryKey(
                    );
        case 4: // getUserDetails
                return ((LDAPAuthentication)target).getUserDetails(
                    (User)args[0]);
        case 5: // isIdentical
                // The boolean from isIdentical is boxed so it fits the Object return type. In the
                // same way, case 6 boxes its int into an Integer.
                return new Boolean(((EJBObject)target).isIdentical(
                    (EJBObject)args[0]));
        case 6: // registerNewUser
                return new Integer(((LDAPAuthentication)target).registerNewUser(
                    (User)args[0]));
        case 7: // remove
                ((EJBObject)target).remove(
                    );
                // remove is void, so null stands for its result.
                return null;
        default: throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range" );
        }
    }
}
