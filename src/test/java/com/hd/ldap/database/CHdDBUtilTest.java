/*
 * Exercises CHdDBUtil directly, after Example.deploy has bound an in-memory H2 database as its
 * data source: a batch of updates is all or nothing, a null BLOB reads as a null string, and a
 * batch with no data source bound fails with the lookup's NamingException.
 */
package com.hd.ldap.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.Test;

import com.hd.ldap.User;
import com.hd.ldap.example.Example;
import com.hd.ldap.umm.Query;

public class CHdDBUtilTest {

	@Test
	public void batchKeepsNothingWhenOneStatementFails() throws Exception {
		// Each test names its own database; DB_CLOSE_DELAY=-1 keeps it open between connections,
		// so the count below sees what the batch left.
		String url = "jdbc:h2:mem:batch;MODE=Oracle;DB_CLOSE_DELAY=-1";
		Example.deploy(url);
		User user = new User();
		user.setUserid(1);
		user.setUsername("ann");
		user.setStatus("P");
		user.setIsLDAPUser("N");
		user.setApplicationId(10);
		List<String> batch = new ArrayList<>(Query.sqlToCreateUserInUMM(user));
		// the user's insert once more: its user_id is taken by then
		batch.add(batch.get(0));

		assertThrows(Exception.class, () -> CHdDBUtil.executeUpdateSQL(batch));

		try (Connection connection = DriverManager.getConnection(url);
				ResultSet count = connection.createStatement().executeQuery(
						"select (select count(*) from umm_users) + (select count(*) from umm_application_mapping) from dual")) {
			// Zero means the statements before the duplicate, which succeed on their own, were
			// undone with it.
			count.next();
			assertEquals(0, count.getInt(1));
		}
	}

	@Test
	public void nullBlobIsReadAsNull() throws Exception {
		Example.deploy("jdbc:h2:mem:blob;MODE=Oracle;DB_CLOSE_DELAY=-1");

		assertNull(CHdDBUtil.executeSQL("select cast(null as blob) from dual").getStringValue(0, 0));
	}

	@Test
	public void batchWithoutDataSourceThrowsTheLookupFailure() throws Exception {
		Example.deploy("jdbc:h2:mem:none;MODE=Oracle;DB_CLOSE_DELAY=-1");
		// Removing the binding that deploy made leaves the lookup nothing to find.
		new InitialContext().unbind(CHdDBUtil.DATA_SOURCE);

		assertThrows(NamingException.class, () -> CHdDBUtil.executeUpdateSQL(List.of("delete from umm_users")));
	}
}
