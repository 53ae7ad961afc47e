// Stand-in for WebLogic's RMI, part of the EJB host that cannot be had here.
package weblogic.rmi.spi;

import java.io.IOException;
import java.io.ObjectInput;

/**
 * The arguments of a remote call, as its skeleton reads them.
 */
public interface MsgInput extends ObjectInput {

	Object readObject(Class type) throws IOException, ClassNotFoundException;
}
