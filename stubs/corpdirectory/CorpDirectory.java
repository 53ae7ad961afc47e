// Stand-in for the corp directory, an LDAP server that cannot be had here: UnboundID's in-memory
// directory server, loaded with the sample people of stubs/corp-directory.ldif.
package corpdirectory;

import java.net.InetAddress;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.LDAPURL;

public class CorpDirectory {

	/**
	 * Starts the directory on localhost, at the port of the given LDAP URL. The caller shuts it down.
	 */
	public static InMemoryDirectoryServer start(String ldapUrl) throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=hdidv");
		// Division is no standard attribute, so no schema is checked.
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("corp", InetAddress.getByName("localhost"),
				new LDAPURL(ldapUrl).getPort(), null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, "stubs/corp-directory.ldif");
		server.startListening();
		return server;
	}
}
