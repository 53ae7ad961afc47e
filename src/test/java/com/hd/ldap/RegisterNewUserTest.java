/*
 * Covers the result codes of registerNewUser as the tests see them: 3 when the user is stored, 1
 * when the username exists in any case, 4 when username, application and group are on the
 * rejection list, and 2 when storing fails. Each test starts on an empty UMM database, so counts
 * and row lists are exact.
 */
package com.hd.ldap;

import static com.hd.ldap.TestDeployment.user;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class RegisterNewUserTest {
	@Rule
	public final TestDeployment umm = new TestDeployment();

	@Test
	public void storesNewUserMappedToApplicationAndGroup() throws Exception {
		umm.update("insert into umm_groups (group_id, defult_group_access) values (?, ?)", 7, 200);

		assertEquals(3, umm.ejb.registerNewUser(user("ann", "pw", 10, 7, "P", "N")));

		// The password goes in as raw bytes and reads back as pw through utl_raw.cast_to_varchar2.
		assertEquals(List.of("P,N,pw"), umm.rows("select status, is_ldap_user, utl_raw.cast_to_varchar2(password)"
				+ " from umm_users where username = ?", "ann"));
		assertEquals(List.of("10,7,200"), umm.rows("select a.application_id, g.group_id, g.group_type_id"
				+ " from umm_users u join umm_application_mapping a on a.user_id = u.user_id"
				+ " join umm_group_mapping g on g.application_mapping_id = a.application_mapping_id and g.user_id = u.user_id"
				+ " where u.username = ?", "ann"));
	}

	@Test
	public void groupMappingDefaultsWithoutGroupAccessAndIsLeftOutWithoutGroup() throws Exception {
		assertEquals(3, umm.ejb.registerNewUser(user("bob", "pw", 10, 8, "P", "N")));
		assertEquals(3, umm.ejb.registerNewUser(user("cy", "pw", 10, 0, "Y", "Y")));

		// bob's group 8 has no umm_groups row, so its type falls back to 100000; cy, with groupid
		// 0, gets only the application mapping.
		assertEquals(List.of("bob,8,100000"), umm.rows("select u.username, g.group_id, g.group_type_id"
				+ " from umm_users u join umm_group_mapping g on g.user_id = u.user_id"));
		assertEquals(List.of("bob,10", "cy,10"), umm.rows("select u.username, a.application_id"
				+ " from umm_users u join umm_application_mapping a on a.user_id = u.user_id order by u.username"));
	}

	@Test
	public void existingUsernameInAnyCaseGives1() throws Exception {
		assertEquals(3, umm.ejb.registerNewUser(user("ann", "pw", 10, 0, "P", "N")));

		// Another password and application do not matter; the name alone decides.
		assertEquals(1, umm.ejb.registerNewUser(user("ANN", "other", 11, 0, "P", "N")));
		assertEquals(List.of("1"), umm.rows("select count(*) from umm_users"));
	}

	@Test
	public void rejectedUsernameApplicationAndGroupGive4() throws Exception {
		assertEquals(3, umm.ejb.registerNewUser(user("ann", "pw", 10, 7, "P", "N")));
		umm.update("insert into umm_ldap_user_rejection_list (username, application_id, group_id) values (?, ?, ?)", "ann", 10, 7);
		umm.update("insert into umm_ldap_user_rejection_list (username, application_id, group_id) values (?, ?, ?)", "dan", 10, 7);

		// ann exists already, yet the rejection gives 4, not 1; dan, never stored, is refused the
		// same way.
		assertEquals(4, umm.ejb.registerNewUser(user("ann", "pw", 10, 7, "P", "N")));
		assertEquals(4, umm.ejb.registerNewUser(user("dan", "pw", 10, 7, "P", "N")));
		// Group 8 is not on the list, so the existing name decides and the result is 1.
		assertEquals(1, umm.ejb.registerNewUser(user("ann", "pw", 10, 8, "P", "N")));
		assertEquals(List.of("ann"), umm.rows("select username from umm_users"));
	}

	@Test
	public void failedStoreGives2AndKeepsNothing() throws Exception {
		// The null status is what makes storing fail here; the mapping rows of the same call are
		// undone with it.
		assertEquals(2, umm.ejb.registerNewUser(user("ann", "pw", 10, 7, null, "N")));

		assertEquals(List.of("0,0,0"), umm.rows("select (select count(*) from umm_users),"
				+ " (select count(*) from umm_application_mapping), (select count(*) from umm_group_mapping)"));
	}
}
