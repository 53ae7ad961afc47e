// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class Utilities {

	/**
	 * The remote methods of the given interfaces, each once, ordered by name and then by the full
	 * names of the parameter types: the order whose indices the generated stubs and skeletons use.
	 */
	public static Method[] getRemoteRMIMethods(Class[] interfaces) {
		Map<String, Method> methods = new LinkedHashMap<>();
		for (Class remoteInterface : interfaces) {
			for (Method method : remoteInterface.getMethods()) {
				if (Arrays.asList(method.getExceptionTypes()).contains(RemoteException.class)) {
					methods.putIfAbsent(method.getName() + "(" + parameterTypes(method) + ")", method);
				}
			}
		}
		return methods.values().stream()
				.sorted(Comparator.comparing(Method::getName).thenComparing(Utilities::parameterTypes))
				.toArray(Method[]::new);
	}

	private static String parameterTypes(Method method) {
		return Arrays.stream(method.getParameterTypes()).map(Class::getName).collect(Collectors.joining(","));
	}
}
