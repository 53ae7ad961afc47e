// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.internal;

import java.io.Serializable;
import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RemoteReference;

/**
 * What a remote object sends of itself in its place: its reference, its remote interfaces and the
 * class of its stub. It is made into that stub again where it is read.
 */
public class StubInfo implements Serializable {
	private final RemoteReference remoteRef;
	private final Class[] interfaces;
	private final String stubClassName;

	public StubInfo(RemoteReference remoteRef, Class[] interfaces, String stubClassName) {
		this.remoteRef = remoteRef;
		this.interfaces = interfaces;
		this.stubClassName = stubClassName;
	}

	public RemoteReference getRemoteRef() {
		return remoteRef;
	}

	public Class[] getInterfaces() {
		return interfaces;
	}

	// No call times out.
	public int getTimeOut(Method method) {
		return 0;
	}

	public Object toStub() throws ReflectiveOperationException {
		return Class.forName(stubClassName).getConstructor(StubInfo.class).newInstance(this);
	}
}
