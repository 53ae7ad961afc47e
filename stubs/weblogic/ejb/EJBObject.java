// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.ejb;

/**
 * The host's own view of a remote EJB object.
 */
public interface EJBObject extends javax.ejb.EJBObject {
}
