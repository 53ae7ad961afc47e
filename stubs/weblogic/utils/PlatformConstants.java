// Stand-in for WebLogic, the EJB host that cannot be had here.
package weblogic.utils;

public interface PlatformConstants {
	String EOL = System.lineSeparator();
}
