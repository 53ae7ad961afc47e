/*
 * The corp directory stays up for the whole class while each test gets a fresh, empty UMM
 * database, so a bind as jdoe with jdoe-pw succeeds every time. Each test arranges UMM rows, calls
 * authenticate through the EJB stub, and checks the returned user and what is left in umm_users
 * and the mapping tables.
 */
package com.hd.ldap;

import static com.hd.ldap.TestDeployment.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/**
 * authenticate when the directory accepts the bind: the user is stored in UMM or brought up to
 * date there.
 */
public class AuthenticateInDirectoryTest {
	/**
	 * A class rule, so one directory server serves every test here instead of one started per
	 * test.
	 */
	@ClassRule
	public static final ExternalResource directory = TestDeployment.directory();

	@Rule
	public final TestDeployment umm = new TestDeployment();

	@Test
	public void directoryUserNewToUMMIsStoredAndMapped() throws Exception {
		// With a umm_groups row giving defult_group_access 200, the new group mapping carries
		// group_type_id 200 rather than 100000.
		umm.update("insert into umm_groups (group_id, defult_group_access) values (?, ?)", 7, 200);

		User user = umm.ejb.authenticate(user("jdoe", "jdoe-pw", 10, 7, null, null));

		assertTrue(user.isSendEmailNotification());
		assertEquals(List.of(user.getUserid() + ",Y,Y,Jane,Doe,jane.doe@example.com"),
				umm.rows("select user_id, status, is_ldap_user, firstName, lastName, email from umm_users"));
		assertEquals(List.of("10,7,200"), umm.rows("select a.application_id, g.group_id, g.group_type_id"
				+ " from umm_application_mapping a join umm_group_mapping g on g.application_mapping_id = a.application_mapping_id"));
	}

	@Test
	public void pendingUMMUserIsSwitchedToActiveAndMappedToTheNewApplication() throws Exception {
		// A pending, non-directory user already mapped to application 10.
		umm.ejb.registerNewUser(user("jdoe", "old", 10, 0, "P", "N"));

		User user = umm.ejb.authenticate(user("jdoe", "jdoe-pw", 11, 0, null, null));

		assertTrue(user.isSendEmailNotification());
		assertEquals(List.of(user.getUserid() + ",Y,Y"), umm.rows("select user_id, status, is_ldap_user from umm_users"));
		// The mapping to 10 stays; authenticating for 11 adds a second one rather than replacing
		// it.
		assertEquals(List.of("10", "11"), umm.rows("select application_id from umm_application_mapping order by 1"));
	}

	@Test
	public void userMappedToTheApplicationIsMappedToTheGroupOnce() throws Exception {
		umm.ejb.registerNewUser(user("jdoe", "old", 10, 0, "Y", "Y"));

		User first = umm.ejb.authenticate(user("jdoe", "jdoe-pw", 10, 7, null, null));
		User second = umm.ejb.authenticate(user("jdoe", "jdoe-pw", 10, 7, null, null));

		assertTrue(first.isSendEmailNotification());
		assertFalse(second.isSendEmailNotification());
		assertEquals(first.getUserid(), second.getUserid());
		// One row, not two: the second call finds the mapping and adds none. Group 7 has no
		// umm_groups row here, so its type is 100000.
		assertEquals(List.of("7,100000"), umm.rows("select group_id, group_type_id from umm_group_mapping"));
	}

	@Test
	public void rejectedUserGetsNull() throws Exception {
		// A rejection matches username, application and group together.
		umm.update("insert into umm_ldap_user_rejection_list (username, application_id, group_id) values (?, ?, ?)", "jdoe", 10, 7);

		assertNull(umm.ejb.authenticate(user("jdoe", "jdoe-pw", 10, 7, null, null)));
		assertEquals(List.of("0"), umm.rows("select count(*) from umm_users"));
	}

	@Test
	public void failedRejectionCheckGivesNull() throws Exception {
		// With the rejection table gone the check fails inside the bean; the test expects null and
		// no stored user rather than an exception.
		umm.update("drop table umm_ldap_user_rejection_list");

		assertNull(umm.ejb.authenticate(user("jdoe", "jdoe-pw", 10, 7, null, null)));
		assertEquals(List.of("0"), umm.rows("select count(*) from umm_users"));
	}
}
