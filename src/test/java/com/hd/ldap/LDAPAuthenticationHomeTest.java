/*
 * Shows that home.create fails with CreateException once the JNDI name
 * java:comp/env/PropertiesFilePath, which deploy binds to the settings file, is removed.
 */
package com.hd.ldap;

import static org.junit.Assert.assertThrows;

import javax.ejb.CreateException;
import javax.naming.InitialContext;

import org.junit.Rule;
import org.junit.Test;

public class LDAPAuthenticationHomeTest {
	@Rule
	public final TestDeployment umm = new TestDeployment();

	@Test
	public void createFailsWithoutPropertiesFilePath() throws Exception {
		new InitialContext().unbind("java:comp/env/PropertiesFilePath");

		assertThrows(CreateException.class, umm.home::create);
	}
}
