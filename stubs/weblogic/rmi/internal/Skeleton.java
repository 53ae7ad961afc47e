// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * The superclass of the generated server skeletons, which call the target by method index.
 */
public abstract class Skeleton {

	public abstract OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response,
			Object target) throws Exception;

	// A call carries no context data here, so there is none to hand on to the response.
	protected void associateResponseData(InboundRequest request, OutboundResponse response) {
	}
}
