// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb.container.interfaces;

/**
 * What the EJB object asks of the generated bean subclass: the code of the callback or business
 * method that is running.
 */
public interface WLEnterpriseBean {

	int __WL_getMethodState();

	void __WL_setMethodState(int state);
}
