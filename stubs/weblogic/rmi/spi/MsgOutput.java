// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.spi;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * The result of a remote call, as its skeleton writes it.
 */
public interface MsgOutput extends ObjectOutput {

	void writeObject(Object object, Class type) throws IOException;
}
