package com.hd.ldap;

import static org.junit.Assert.assertThrows;

import javax.ejb.CreateException;
import javax.naming.InitialContext;

import org.junit.Test;

public class LDAPAuthenticationHomeTest {

	@Test
	public void createFailsWithoutPropertiesFilePath() throws Exception {
		LDAPAuthenticationHome home = new TestDeployment().home;
		new InitialContext().unbind("java:comp/env/PropertiesFilePath");
		assertThrows(CreateException.class, home::create);
	}
}
