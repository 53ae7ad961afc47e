// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb.container.internal;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps, per thread, the beans whose code is running, the innermost on top.
 */
public class AllowedMethodsHelper {
	private static final ThreadLocal<Deque<Object>> beans = ThreadLocal.withInitial(ArrayDeque::new);

	public static void pushBean(Object bean) {
		beans.get().push(bean);
	}

	public static void popBean() {
		beans.get().pop();
	}
}
