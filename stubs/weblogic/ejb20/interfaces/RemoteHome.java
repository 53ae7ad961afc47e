// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb20.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * What the host asks of every remote home, beside the EJBHome methods.
 */
public interface RemoteHome extends Remote {

	EJBObject allocateEJBObject() throws RemoteException;

	EJBObject allocateEJBObject(Object primaryKey) throws RemoteException;

	String getIsIdenticalKey() throws RemoteException;

	void undeploy() throws RemoteException;

	boolean usesBeanManagedTx() throws RemoteException;
}
