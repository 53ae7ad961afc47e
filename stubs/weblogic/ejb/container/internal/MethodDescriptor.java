// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb.container.internal;

/**
 * Describes a method of the EJB object or home to the container. The generated classes hand these
 * on unset, and this stand-in reads nothing from them.
 */
public class MethodDescriptor {
}
