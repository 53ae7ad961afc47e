// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.spi;

public interface InboundRequest {

	MsgInput getMsgInput();
}
