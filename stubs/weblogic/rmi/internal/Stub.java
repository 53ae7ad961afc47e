// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.internal;

/**
 * The superclass of the generated client stubs.
 */
public abstract class Stub {

	protected Stub(StubInfo stubInfo) {
	}
}
