package com.hd.ldap.example;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import com.hd.ldap.LDAPAuthentication;
import com.hd.ldap.LDAPAuthenticationEJB_sksvgz_HomeImpl;
import com.hd.ldap.LDAPAuthenticationHome;
import com.hd.ldap.User;
import com.hd.ldap.database.CHdDBUtil;
import com.hd.ldap.utils.SimpleProperty;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import corpdirectory.CorpDirectory;

import org.h2.jdbcx.JdbcDataSource;

import utlraw.UtlRaw;
import weblogic.rmi.extensions.server.RemoteReference;

/**
 * Does the host's part: names the bean's resources in JNDI and deploys its home. Then, as a remote
 * client, creates an EJB object through the home's stub and calls on its stub the operation named
 * first on the command line (authenticate, details or register), with a User whose properties the
 * name=value pairs that follow set.
 */
public class Example {
	/**
	 * The settings file that the bean reads, as the host names it to the bean (from the project folder).
	 */
	public static final String SETTINGS = "target/classes/ldap.properties";

	public static void main(String[] args) throws Exception {
		LDAPAuthenticationHome home = deploy("jdbc:h2:./target/umm;MODE=Oracle");

		User user = new User();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			PropertyDescriptor property = property(pair[0]);
			Class<?> type = property.getPropertyType();
			property.getWriteMethod().invoke(user,
					type == int.class ? Integer.valueOf(pair[1]) : type == boolean.class ? Boolean.valueOf(pair[1]) : pair[1]);
		}

		InMemoryDirectoryServer directory = CorpDirectory.start(new SimpleProperty(SETTINGS).getProperty("LDAP_SERVER"));
		try {
			LDAPAuthentication ldapAuthentication = home.create();
			switch (args.length == 0 ? "" : args[0]) {
			case "authenticate":
				print(ldapAuthentication.authenticate(user));
				break;
			case "details":
				print(ldapAuthentication.getUserDetails(user));
				break;
			case "register":
				System.out.println(ldapAuthentication.registerNewUser(user));
				break;
			default:
				System.out.println("usage: authenticate|details|register name=value ...");
			}
		} finally {
			directory.shutDown(true);
		}
	}

	/**
	 * Points JNDI at the host's naming, binds there the settings file and the UMM database at the
	 * given H2 URL, and deploys the home. Returns the home's stub, which a remote client holds.
	 */
	public static LDAPAuthenticationHome deploy(String databaseUrl) throws Exception {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.naming.java.javaURLContextFactory");
		System.setProperty(Context.URL_PKG_PREFIXES, "org.apache.naming");
		InitialContext context = new InitialContext();
		try {
			context.lookup("java:comp/env");
		} catch (NameNotFoundException e) {
			context.createSubcontext("java:comp");
			context.createSubcontext("java:comp/env");
		}
		context.rebind("java:comp/env/PropertiesFilePath", SETTINGS);
		bindDatabase(databaseUrl);
		return (LDAPAuthenticationHome) RemoteReference.export(new LDAPAuthenticationEJB_sksvgz_HomeImpl()).toStub();
	}

	/**
	 * Binds an H2 data source in Oracle mode as the UMM database. A new database gets the UMM
	 * schema and the UTL_RAW functions that its SQL calls.
	 */
	private static void bindDatabase(String url) throws Exception {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL(url);
		try (Connection connection = dataSource.getConnection()) {
			if (!connection.getMetaData().getTables(null, null, "UMM_USERS", null).next()) {
				try (Statement statement = connection.createStatement()) {
					statement.execute("RUNSCRIPT FROM 'classpath:/umm-schema.sql'");
				}
				UtlRaw.install(connection);
			}
		}
		new InitialContext().rebind(CHdDBUtil.DATA_SOURCE, dataSource);
	}

	private static PropertyDescriptor property(String name) throws Exception {
		for (PropertyDescriptor property : Introspector.getBeanInfo(User.class, Object.class).getPropertyDescriptors()) {
			if (property.getName().equals(name)) {
				return property;
			}
		}
		throw new IllegalArgumentException("User has no property " + name);
	}

	private static void print(User user) throws Exception {
		if (user == null) {
			System.out.println("null");
			return;
		}
		for (PropertyDescriptor property : Introspector.getBeanInfo(User.class, Object.class).getPropertyDescriptors()) {
			System.out.println(property.getName() + "=" + property.getReadMethod().invoke(user));
		}
	}
}
