// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.internal;

/**
 * A stub, which can tell what it stands for.
 */
public interface StubInfoIntf {

	StubInfo getStubInfo();
}
