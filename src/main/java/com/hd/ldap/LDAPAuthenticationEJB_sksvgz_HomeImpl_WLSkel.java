/*
 * Dispatches remote calls on the bean's home object by an integer method index, mapping 0 and 1 to
 * allocateEJBObject without and with a key, 2 to create, 3 to getEJBMetaData, 4 to getHomeHandle,
 * 5 to getIsIdenticalKey, 6 and 7 to remove by key and by handle, 8 to undeploy and 9 to
 * usesBeanManagedTx. The stream overload of invoke reads any argument from the request, calls the
 * home, then writes the result to the response. The array overload takes arguments already decoded
 * and returns the result. Both share lazily cached Class objects and reject indexes outside 0 to
 * 9.
 */
package com.hd.ldap;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class LDAPAuthenticationEJB_sksvgz_HomeImpl_WLSkel extends Skeleton
{
  /**
   * These caches are filled on first use by the ternaries below without synchronization, so two
   * threads may both look up the same name before one stores it.
   */
  private static Class ldapAuthenticationClass;
  private static Class stringClass;
  private static Class objectClass;
  private static Class handleClass;
  private static Class ejbMetaDataClass;
  private static Class ejbObjectClass;
  private static Class homeHandleClass;

  public OutboundResponse invoke(int methodIndex, InboundRequest msg, OutboundResponse response, Object home)
    throws Exception
  {
    switch (methodIndex) {
    case 9: {
      // The boolean goes out as a primitive through DataOutput, not through writeObject like the
      // other results.
      boolean ret = ((RemoteHome)home).usesBeanManagedTx();

      // The response is associated only after the home call returns, so an exception from the home
      // call leaves the response untouched.
      associateResponseData(msg, response);
      try {
        ((DataOutput)response.getMsgOutput()).writeBoolean(ret);
      } catch (IOException e) {
        // Write failures become MarshalException, while read failures of arguments become
        // UnmarshalException.
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 5: {
      String ret = ((RemoteHome)home).getIsIdenticalKey();

      associateResponseData(msg, response);
      try {
        response.getMsgOutput().writeObject(ret, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    // A void home call, so nothing is written beyond the associated response data.
    case 8:
      ((RemoteHome)home).undeploy();
      associateResponseData(msg, response);
      break;
    case 2: {
      // The only case that needs the bean-specific home type; every other case uses the generic
      // RemoteHome or EJBHome.
      LDAPAuthentication ret = ((LDAPAuthenticationHome)home).create();

      associateResponseData(msg, response);
      try {
        response.getMsgOutput().writeObject(ret, ldapAuthenticationClass == null ? (ldapAuthenticationClass = classForName("com.hd.ldap.LDAPAuthentication")) : ldapAuthenticationClass);
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    case 0: {
      EJBObject ret = ((RemoteHome)home).allocateEJBObject();

      associateResponseData(msg, response);
      try {
        response.getMsgOutput().writeObject(ret, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    case 1: {
      Object primaryKey = null;
      try {
        // The key is read as Object, so any key type passes, but a key whose class cannot be
        // loaded fails with ClassNotFoundException, wrapped below.
        primaryKey = msg.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException cnfe) {
        throw new UnmarshalException("error unmarshalling arguments", cnfe);
      }

      EJBObject ret = ((RemoteHome)home).allocateEJBObject(primaryKey);

      associateResponseData(msg, response);
      try {
        response.getMsgOutput().writeObject(ret, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    case 6: {
      Object primaryKey = null;
      try {
        primaryKey = msg.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException cnfe) {
        throw new UnmarshalException("error unmarshalling arguments", cnfe);
      }

      ((EJBHome)home).remove(primaryKey);
      associateResponseData(msg, response);
      break;
    }
    case 3: {
      EJBMetaData ret = ((EJBHome)home).getEJBMetaData();

      associateResponseData(msg, response);
      try {
        response.getMsgOutput().writeObject(ret, ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    case 7: {
      Handle handle = null;
      try {
        // The cast runs outside the catches, so a decoded object that is not a Handle fails with
        // ClassCastException rather than UnmarshalException.
        handle = (Handle)msg.getMsgInput().readObject(handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException cnfe) {
        throw new UnmarshalException("error unmarshalling arguments", cnfe);
      }

      ((EJBHome)home).remove(handle);
      associateResponseData(msg, response);
      break;
    }
    case 4: {
      HomeHandle ret = ((EJBHome)home).getHomeHandle();

      associateResponseData(msg, response);
      try {
        response.getMsgOutput().writeObject(ret, homeHandleClass == null ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    default:
      // For example, index 10 is reported as "Method identifier [10] out of range".
      throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }

    return response;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the inline lookups in
   * invoke need no catch of their own.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Only cases 1, 6 and 7 read args[0]. A shorter array fails there with
   * ArrayIndexOutOfBoundsException.
   */
  public Object invoke(int methodIndex, Object[] args, Object home)
    throws Exception
  {
    switch (methodIndex) {
    case 7:
      ((EJBHome)home).remove((Handle)args[0]);
      return null;
    case 3:
      return ((EJBHome)home).getEJBMetaData();
    case 8:
      ((RemoteHome)home).undeploy();
      return null;
    case 9:
      // The primitive is boxed because this overload returns Object.
      return new Boolean(((RemoteHome)home).usesBeanManagedTx());
    case 2:
      return ((LDAPAuthenticationHome)home).create();
    case 6:
      ((EJBHome)home).remove(args[0]);
      return null;
    case 1:
      return ((RemoteHome)home).allocateEJBObject(args[0]);
    case 5:
      return ((RemoteHome)home).getIsIdenticalKey();
    case 0:
      return ((RemoteHome)home).allocateEJBObject();
    case 4:
      return ((EJBHome)home).getHomeHandle();
    }
    // Reached only when no case matched, because every case returns.
    throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
  }
}
