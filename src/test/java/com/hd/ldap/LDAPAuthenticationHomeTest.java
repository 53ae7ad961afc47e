package com.hd.ldap;

import static org.junit.Assert.assertThrows;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.junit.Test;

import com.hd.ldap.example.Example;

public class LDAPAuthenticationHomeTest {

	@Test
	public void createFailsWithoutPropertiesFilePath() throws Exception {
		LDAPAuthenticationHome home = Example.deploy();
		try {
			new InitialContext().unbind("java:comp/env/PropertiesFilePath");
		} catch (NameNotFoundException e) {
			// never bound in this run
		}
		assertThrows(CreateException.class, home::create);
	}
}
