// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * What a stub tells of one remote method: its interface, call flags, time-out and target object.
 * This stand-in's remote reference goes by the Method alone, so none of it is kept.
 */
public class MethodDescriptor implements RuntimeMethodDescriptor {

	public MethodDescriptor(Method method, Class remoteInterface, boolean oneway, boolean transactional,
			boolean idempotent, boolean oneWayTransactional, int timeOut, int objectId) {
	}
}
