// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb.container.internal;

/**
 * The method and arguments of one business call, as the EJB object hands them to preInvoke. This
 * stand-in has no use for them.
 */
public class EJBContextHandler {

	public EJBContextHandler(MethodDescriptor descriptor, Object[] args) {
	}
}
