// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.extensions;

/**
 * A checked failure of a remote call that the called method does not declare.
 */
public class RemoteRuntimeException extends RuntimeException {

	public RemoteRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
