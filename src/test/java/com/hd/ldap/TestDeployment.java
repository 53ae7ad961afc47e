package com.hd.ldap;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.rules.ExternalResource;

import com.hd.ldap.example.Example;
import com.hd.ldap.utils.SimpleProperty;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import corpdirectory.CorpDirectory;

/**
 * For each test, the EJB deployed as the example deploys it, on a new, empty UMM database, which
 * the tests fill and read with parameterised SQL; and an EJB object created through its home stub.
 */
class TestDeployment extends ExternalResource {
	final String url = "jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
	LDAPAuthenticationHome home;
	LDAPAuthentication ejb;

	protected void before() throws Throwable {
		home = Example.deploy(url);
		ejb = home.create();
	}

	/**
	 * The corp directory stand-in, where the settings file says that the directory is, for the
	 * tests of one class.
	 */
	static ExternalResource directory() {
		return new ExternalResource() {
			private InMemoryDirectoryServer server;

			protected void before() throws Throwable {
				server = CorpDirectory.start(new SimpleProperty(Example.SETTINGS).getProperty("LDAP_SERVER"));
			}

			protected void after() {
				server.shutDown(true);
			}
		};
	}

	static User user(String username, String password, int applicationId, int groupid, String status, String isLDAPUser) {
		User user = new User();
		user.setUsername(username);
		user.setPassword(password);
		user.setApplicationId(applicationId);
		user.setGroupid(groupid);
		user.setStatus(status);
		user.setIsLDAPUser(isLDAPUser);
		return user;
	}

	void update(String sql, Object... values) throws SQLException {
		try (Connection connection = DriverManager.getConnection(url);
				PreparedStatement statement = prepare(connection, sql, values)) {
			statement.executeUpdate();
		}
	}

	/**
	 * Each row that the query gives, its columns joined by commas.
	 */
	List<String> rows(String sql, Object... values) throws SQLException {
		List<String> rows = new ArrayList<>();
		try (Connection connection = DriverManager.getConnection(url);
				ResultSet result = prepare(connection, sql, values).executeQuery()) {
			while (result.next()) {
				List<String> columns = new ArrayList<>();
				for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
					columns.add(String.valueOf(result.getObject(i)));
				}
				rows.add(String.join(",", columns));
			}
		}
		return rows;
	}

	private static PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			statement.setObject(i + 1, values[i]);
		}
		return statement;
	}
}
