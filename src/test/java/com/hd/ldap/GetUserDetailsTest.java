/*
 * Checks getUserDetails against the in-memory corp directory: a bind with the given username and
 * password copies the entry's attributes onto the returned user, and a failed bind gives null.
 * Each test has its own UMM deployment, though none reads from it.
 */
package com.hd.ldap;

import static com.hd.ldap.TestDeployment.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class GetUserDetailsTest {
	@ClassRule
	public static final ExternalResource directory = TestDeployment.directory();

	@Rule
	public final TestDeployment umm = new TestDeployment();

	@Test
	public void rightPasswordGivesTheDirectoryAttributes() throws Exception {
		User user = umm.ejb.getUserDetails(user("jdoe", "jdoe-pw", 10, 0, null, null));

		assertEquals(Arrays.asList("Jane", "Doe", "jane.doe@example.com", "Employee", "4711", "Engineer", "+1 555 0100",
				"+1 555 0101", "Research", "Springfield"), Arrays.asList(user.getFirstname(), user.getLastname(),
				user.getEmail(), user.getEmployeeType(), user.getDepartment(), user.getTitle(), user.getTelephoneNumber(),
				user.getFax(), user.getDivision(), user.getLocality()));
	}

	@Test
	public void attributeTheEntryLacksLeavesThePropertyAsItWas() throws Exception {
		// rroe's entry has no mail or telephone attribute, so the given email must survive and
		// telephoneNumber stays null.
		User given = user("rroe", "rroe-pw", 10, 0, null, null);
		given.setEmail("richard@old.example");

		User user = umm.ejb.getUserDetails(given);

		assertEquals(Arrays.asList("Richard", "Roe", "Contractor", "richard@old.example", null), Arrays.asList(
				user.getFirstname(), user.getLastname(), user.getTitle(), user.getEmail(), user.getTelephoneNumber()));
	}

	@Test
	public void wrongPasswordGivesNull() throws Exception {
		// A real user with another user's password: the bind fails.
		assertNull(umm.ejb.getUserDetails(user("jdoe", "rroe-pw", 10, 0, null, null)));
	}

	@Test
	public void commaOrPlusInTheUsernameBindsAsThatEntry() throws Exception {
		// Comma and plus have meaning inside an LDAP distinguished name; these usernames must
		// still bind as the entries so named.
		assertEquals("Kim", umm.ejb.getUserDetails(user("Lee, Kim", "kim-pw", 10, 0, null, null)).getFirstname());
		assertEquals("Ray", umm.ejb.getUserDetails(user("Ray+Co", "ray-pw", 10, 0, null, null)).getFirstname());
	}
}
