// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb.container.internal;

/**
 * One business call in progress: the bean instance that serves it.
 */
public class InvocationWrapper {
	private final Object bean;

	InvocationWrapper(Object bean) {
		this.bean = bean;
	}

	public Object getBean() {
		return bean;
	}
}
