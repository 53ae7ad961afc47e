// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.extensions.server;

/**
 * Describes a remote method to the remote reference.
 */
public interface RuntimeMethodDescriptor {
}
