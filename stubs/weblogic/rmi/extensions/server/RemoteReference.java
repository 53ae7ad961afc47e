// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.extensions.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.utils.Utilities;

/**
 * A stub's reference to an exported remote object. A call through it goes the way a remote call
 * does: the arguments are serialized, the object's skeleton (its class name + _WLSkel) reads them,
 * calls it and writes the result, which is read back by the method's return type. A remote object
 * in an argument or a result travels as its StubInfo and arrives as its stub (its class name +
 * _920_WLStub). What the target throws reaches the stub unchanged.
 */
public class RemoteReference implements Serializable {
	private static final List<Object> exported = new ArrayList<>();
	private static final Map<Object, Integer> objectIds = new IdentityHashMap<>();

	private final int objectId;

	private RemoteReference(int objectId) {
		this.objectId = objectId;
	}

	/**
	 * Exports the remote object, once, and gives what stands for it on the wire.
	 */
	public static synchronized StubInfo export(Object remote) {
		Integer objectId = objectIds.get(remote);
		if (objectId == null) {
			objectId = exported.size();
			exported.add(remote);
			objectIds.put(remote, objectId);
		}
		return new StubInfo(new RemoteReference(objectId), remoteInterfaces(remote.getClass()),
				remote.getClass().getName() + "_920_WLStub");
	}

	private static Class[] remoteInterfaces(Class type) {
		List<Class> interfaces = new ArrayList<>();
		for (Class c = type; c != null; c = c.getSuperclass()) {
			Arrays.stream(c.getInterfaces()).filter(Remote.class::isAssignableFrom).forEach(interfaces::add);
		}
		return interfaces.toArray(new Class[0]);
	}

	public int getObjectID() {
		return objectId;
	}

	public Object invoke(Remote stub, RuntimeMethodDescriptor descriptor, Object[] args, Method method) throws Throwable {
		Object target;
		synchronized (RemoteReference.class) {
			target = exported.get(objectId);
		}
		Skeleton skeleton = (Skeleton) Class.forName(target.getClass().getName() + "_WLSkel")
				.getDeclaredConstructor().newInstance();
		int methodIndex = Arrays.asList(Utilities.getRemoteRMIMethods(remoteInterfaces(target.getClass()))).indexOf(method);

		ByteArrayOutputStream request = new ByteArrayOutputStream();
		try (Output arguments = new Output(request)) {
			for (Object arg : args) {
				arguments.writeObject(arg);
			}
		}
		Input arguments = new Input(new ByteArrayInputStream(request.toByteArray()));
		ByteArrayOutputStream response = new ByteArrayOutputStream();
		try (Output result = new Output(response)) {
			skeleton.invoke(methodIndex, () -> arguments, () -> result, target);
		}

		Input result = new Input(new ByteArrayInputStream(response.toByteArray()));
		Class<?> type = method.getReturnType();
		if (type == void.class) {
			return null;
		} else if (type == int.class) {
			return result.readInt();
		} else if (type == boolean.class) {
			return result.readBoolean();
		}
		return result.readObject();
	}

	private static class Output extends ObjectOutputStream implements MsgOutput {

		Output(OutputStream out) throws IOException {
			super(out);
			enableReplaceObject(true);
		}

		public void writeObject(Object object, Class type) throws IOException {
			writeObject(object);
		}

		protected Object replaceObject(Object object) {
			if (object instanceof StubInfoIntf) {
				return ((StubInfoIntf) object).getStubInfo();
			}
			return object instanceof Remote ? export(object) : object;
		}
	}

	private static class Input extends ObjectInputStream implements MsgInput {

		Input(InputStream in) throws IOException {
			super(in);
			enableResolveObject(true);
		}

		public Object readObject(Class type) throws IOException, ClassNotFoundException {
			return readObject();
		}

		protected Object resolveObject(Object object) throws IOException {
			if (object instanceof StubInfo) {
				try {
					return ((StubInfo) object).toStub();
				} catch (ReflectiveOperationException e) {
					throw new IOException("No stub for a remote object.", e);
				}
			}
			return object;
		}
	}
}
