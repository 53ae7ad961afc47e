/*
 * Builds the SQL text for the UMM user, application-mapping and group-mapping tables by string
 * concatenation, and runs none of it itself except through UMMDAOImpl. Text values are passed
 * through CHdDBUtil.addQuotes, which doubles embedded single quotes and wraps them in quotes,
 * while numeric ids are appended bare. The insert builders return ordered lists, the user row
 * first and then its mappings, which UMMDAOImpl hands to CHdDBUtil.executeUpdateSQL(List) to run
 * in one transaction. Building those lists already queries the database for sequence values and
 * default group access.
 */
package com.hd.ldap.umm;

import com.hd.ldap.User;
import com.hd.ldap.database.CHdDBUtil;

import java.util.ArrayList;
import java.util.List;

public class Query {
	public static String sqlToCheckIfUserCanBeAuthenticatedInUMM(User user) {
		StringBuffer sql = new StringBuffer();
		sql.append("select a.USER_ID from UMM_USERS A, UMM_APPLICATION_MAPPING B");
		// The username is uppercased here and the column is wrapped in upper(), so the match
		// ignores case; O'Neil becomes 'O''NEIL'.
		sql.append(" where upper(username) = "
				+ CHdDBUtil.addQuotes(user.getUsername()
						.toUpperCase(), true));
		// The stored password is a raw value, so it is cast back to varchar2 before comparing;
		// this pairs with the cast_to_raw in sqlToCreateUserInUMM.
		sql.append(" and utl_raw.cast_to_varchar2(password) = " + CHdDBUtil.addQuotes(user.getPassword(), true));
		sql.append(" and a.user_id = b.user_id and b.application_id = " + user.getApplicationId());
		// Only users whose status is 'Y' are returned, so a 'P' user cannot authenticate until
		// sqlToUpdateUserStatus promotes it.
		sql.append(" and a.status = 'Y'");
		return sql.toString();
	}

	public static String sqlToCheckIfUserExistsInUMM(User user) {
		StringBuffer sql = new StringBuffer();
		sql.append("select user_id from umm_users where upper(username) = "
				+ CHdDBUtil.addQuotes(user.getUsername().toUpperCase(), true));
		return sql.toString();
	}

	public static String sqlToCheckIfUserMappedToApplication(User user) {
		StringBuffer sql = new StringBuffer();
		sql.append("select application_mapping_id from umm_application_mapping where user_id = "
				+ user.getUserid() + " and application_id = " + user.getApplicationId());		
		return sql.toString();
	}

	public static String sqlToCheckIfUserMappedToAnyGroupInTheApplication(User user, int application_mapping_id) {
		StringBuffer sql = new StringBuffer();
		sql.append("select group_mapping_id from umm_group_mapping where user_id = "
				+ user.getUserid() + " and application_mapping_id = " + application_mapping_id);
		sql.append(" and group_id = " + user.getGroupid());
		return sql.toString();
	}

	/**
	 * Builds the user insert plus the mapping inserts from sqlToMapUserToAnApplication, so the
	 * list has two or three statements.
	 */
	public static List<String> sqlToCreateUserInUMM(User user) throws Exception {
		StringBuffer sql = new StringBuffer();
		List<String> lst = new ArrayList<String>();
		sql.append("insert into umm_users ( user_id, username, password, firstName, lastName, email, address1, ");
		sql.append("address2, city, state, postalCode, phone, status, umm_admin, datecreated, datemodified, is_ldap_user ) values ( ");
		sql.append(user.getUserid() + ", ");
		// The one-argument addQuotes appends a trailing comma, so each value supplies its own
		// separator; only the last value uses the two-argument form.
		sql.append(CHdDBUtil.addQuotes(user.getUsername()));
		sql.append("utl_raw.cast_to_raw(" + CHdDBUtil.addQuotes(user.getPassword(), true) + "), ");
		sql.append(CHdDBUtil.addQuotes(user.getFirstname()));
		sql.append(CHdDBUtil.addQuotes(user.getLastname()));
		sql.append(CHdDBUtil.addQuotes(user.getEmail()));
		sql.append(CHdDBUtil.addQuotes(user.getAddress1()));
		sql.append(CHdDBUtil.addQuotes(user.getAddress2()));
		sql.append(CHdDBUtil.addQuotes(user.getCity()));
		sql.append(CHdDBUtil.addQuotes(String.valueOf(user.getState())));
		sql.append(CHdDBUtil.addQuotes(String.valueOf(user.getPostalCode())));
		sql.append(CHdDBUtil.addQuotes(String.valueOf(user.getTelephoneNumber())));
		sql.append(CHdDBUtil.addQuotes(String.valueOf(user.getStatus())));
		// These are the umm_admin, datecreated and datemodified columns, in the column order
		// listed above.
		sql.append("'N', sysdate, null, ");
		sql.append(CHdDBUtil.addQuotes(String.valueOf(user.getIsLDAPUser()), true) + " )");
		lst.add(sql.toString());
		lst.addAll(sqlToMapUserToAnApplication(user));
		return lst;
	}

	public static List<String> sqlToMapUserToAnApplication(User user) throws Exception {
		List<String> lst = new ArrayList<String>();
		// Fetching the sequence value runs a query on its own connection at build time, outside
		// the later transaction, so a rolled-back insert still consumes it.
		int application_mapping_id = UMMDAOImpl.generateSequence("UMM_APPLICATION_MAPPING_SEQ");
		StringBuffer sql = new StringBuffer();
		sql.append("INSERT INTO UMM_APPLICATION_MAPPING (APPLICATION_MAPPING_ID, USER_ID, APPLICATION_ID, USER_TYPE, DEPARTMENT_ID) "); 
		sql.append(" VALUES (  ");
    sql.append(application_mapping_id + ", ");
    sql.append(user.getUserid() + ", ");
    sql.append(user.getApplicationId() + ", ");
    sql.append("4, ");
    sql.append("0 )");
    lst.add(sql.toString());
		// A group mapping is added only for a positive group id, so zero or negative means no
		// group.
		if (user.getGroupid() > 0){
			lst.add(sqlToMapUserToAGroup(user, application_mapping_id));			 
		}
    return lst;
	}

	public static String sqlToMapUserToAGroup(User user, int application_mapping_id) throws Exception {
		String default_group_access = UMMDAOImpl.getDefaultGroupAccess(user.getGroupid());
		// A missing value or the literal text "null" falls back to "100000"; the chosen value is
		// also stored on the user object.
		if (default_group_access != null && !default_group_access.equals("null"))
			user.setDefaultGroupAccess(default_group_access);
		else
			user.setDefaultGroupAccess("100000");
		int group_mapping_id = UMMDAOImpl.generateSequence("UMM_GROUP_MAPPING_SEQ");
		StringBuffer sql = new StringBuffer();
		sql.append("INSERT INTO UMM_GROUP_MAPPING (GROUP_MAPPING_ID, USER_ID, APPLICATION_MAPPING_ID, GROUP_ID, GROUP_TYPE_ID, DEFAULT_LDAP_GROUP_UPDATED ) values ( ");                       
    sql.append(group_mapping_id + ", ");
    sql.append(user.getUserid() + ", ");
    sql.append(application_mapping_id + ", ");
    sql.append(user.getGroupid() + ", ");
    // The default group access is appended unquoted into the GROUP_TYPE_ID position, so it must be
    // numeric text.
    sql.append(user.getDefaultGroupAccess() + ", ");
    sql.append("'N')");
    return sql.toString();  	
	}

	public static String sqlToGetDefaultGroupAccess(int group_id) {
		StringBuffer sql = new StringBuffer();
		sql.append("select defult_group_access from umm_groups where group_id = " + group_id);	
		return sql.toString();
	}

	public static String sqlToUpdateUserStatus(int userId) {
		StringBuffer sql = new StringBuffer();
		sql.append("update umm_users set status = 'Y', is_ldap_user = 'Y' where user_id = " + userId);	
		// The extra conditions make this a one-time promotion from 'P'/'N' to 'Y'/'Y'; running it
		// again matches no rows.
		sql.append(" and status = 'P' and is_ldap_user = 'N' ");
		return sql.toString();
	}

	public static String sqlToCheckIfTheUserIsAlreadyRejected(User user) {
		StringBuffer sql = new StringBuffer();
		// Unlike the other lookups, the username is compared exactly, without uppercasing.
		sql.append("select * from UMM_LDAP_USER_REJECTION_LIST where username = " + 
				CHdDBUtil.addQuotes(user.getUsername(), true) + " and application_id = " + 
				user.getApplicationId() + " and group_id = " + user.getGroupid());		
		return sql.toString();
	}
}
