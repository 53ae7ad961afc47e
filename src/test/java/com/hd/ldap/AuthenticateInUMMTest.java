/*
 * No directory server runs in this class, so every bind fails and authenticate falls back to UMM.
 * Two non-directory users are registered for application 10 before each test, umm.ann active (Y)
 * and umm.pat pending (P).
 */
package com.hd.ldap;

import static com.hd.ldap.TestDeployment.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * authenticate when the directory refuses the bind: the user's password is checked in UMM.
 */
public class AuthenticateInUMMTest {
	@Rule
	public final TestDeployment umm = new TestDeployment();

	@Before
	public void registerUsers() throws Exception {
		umm.ejb.registerNewUser(user("umm.ann", "pw", 10, 0, "Y", "N"));
		umm.ejb.registerNewUser(user("umm.pat", "pw", 10, 0, "P", "N"));
	}

	@Test
	public void activeUserWithPasswordAndApplicationComesBackWithUserid() throws Exception {
		// The case differs from the stored umm.ann, yet the user matches.
		User user = umm.ejb.authenticate(user("UMM.Ann", "pw", 10, 0, null, null));

		assertEquals(List.of(String.valueOf(user.getUserid())),
				umm.rows("select user_id from umm_users where username = ?", "umm.ann"));
	}

	@Test
	public void wrongPasswordOtherApplicationOrInactiveUserGiveNull() throws Exception {
		// Password case counts, the application must be one the user is mapped to, and a pending
		// user is refused.
		assertNull(umm.ejb.authenticate(user("umm.ann", "PW", 10, 0, null, null)));
		assertNull(umm.ejb.authenticate(user("umm.ann", "pw", 11, 0, null, null)));
		assertNull(umm.ejb.authenticate(user("umm.pat", "pw", 10, 0, null, null)));
	}
}
