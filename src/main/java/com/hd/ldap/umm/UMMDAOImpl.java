/*
 * Runs the statements built by Query against the default data source through CHdDBUtil and turns
 * the results into ids, flags or exceptions. Lookups return the first column of the first row, or
 * 0, false or null when the query flags an error or returns no rows. Inserts go through
 * executeUpdateSQL(List), so the user and mapping rows commit or roll back together. Query calls
 * back into generateSequence and getDefaultGroupAccess while building those inserts.
 */
package com.hd.ldap.umm;

import com.hd.ldap.User;
import com.hd.ldap.database.CHdDBResult;
import com.hd.ldap.database.CHdDBUtil;

public class UMMDAOImpl {
	
	public static int checkIfUserCanBeAuthenticatedInUMM(User user) throws Exception {
		CHdDBResult rs = CHdDBUtil.executeSQL(Query.sqlToCheckIfUserCanBeAuthenticatedInUMM(user));
		// getErrorFlag prints the stored error message to standard error when the flag is set.
		if (!rs.getErrorFlag() && rs.getNumOfRows() > 0)
			return rs.getIntValue(0, 0);
		else
			return 0;		
	}
	
	public static int checkIfUserExistsInUMM(User user) throws Exception {
		CHdDBResult rs = CHdDBUtil.executeSQL(Query.sqlToCheckIfUserExistsInUMM(user));
		if (!rs.getErrorFlag() && rs.getNumOfRows() > 0)
			return rs.getIntValue(0, 0);
		else
			return 0;		
	}
	
	public static int checkIfUserMappedToApplication(User user) throws Exception {
		CHdDBResult rs = CHdDBUtil.executeSQL(Query.sqlToCheckIfUserMappedToApplication(user));
		if (!rs.getErrorFlag() && rs.getNumOfRows() > 0)
			return rs.getIntValue(0, 0);
		else
			return 0;		
	}
	
	/**
	 * Any returned row counts as a mapping; its contents are not read.
	 */
	public static boolean checkIfUserMappedToAGroupInTheApplication(User user, int application_mapping_id) throws Exception {
		CHdDBResult rs = CHdDBUtil.executeSQL(Query.sqlToCheckIfUserMappedToAnyGroupInTheApplication(user, application_mapping_id));
		if (!rs.getErrorFlag() && rs.getNumOfRows() > 0)
			return true;
		else
			return false;		
	}
	
	public static boolean isRejectedUser(User user) throws Exception {
		CHdDBResult rs = CHdDBUtil.executeSQL(Query.sqlToCheckIfTheUserIsAlreadyRejected(user));
		if (!rs.getErrorFlag() && rs.getNumOfRows() > 0)
			return true;
		else
			return false;		
	}
	
	public static int generateSequence(String sequence_name) throws Exception {
		// The name is placed straight into the SQL, so "X_SEQ" becomes select X_SEQ.nextval from
		// dual.
		CHdDBResult rs = CHdDBUtil.executeSQL("select " + sequence_name + ".nextval from dual");
		// Unlike the lookups, an empty or failed result throws, because a 0 id would be inserted
		// as a real key.
		if (!rs.getErrorFlag() && rs.getNumOfRows() > 0)
			return rs.getIntValue(0, 0);
		else
			throw new Exception("Error Generating Sequence");		
	}
	
	public static boolean createUser(User user) throws Exception {
  	// The count is the sum over all statements in the transaction, so any inserted row passes; a
  	// failing statement rolls back and throws from executeUpdateSQL.
  	if (CHdDBUtil.executeUpdateSQL(Query.sqlToCreateUserInUMM(user)) < 1)
  		throw new Exception("Error creating user");
  	else
  		return true;
	}
	
	public static void updateUserStatus(int userId) throws Exception {
  	// The affected-row count is ignored, so a user not in 'P'/'N' state goes through silently.
  	CHdDBUtil.executeUpdateSQL(Query.sqlToUpdateUserStatus(userId));  
	}
	
	public static boolean mapUserToApplication(User user) throws Exception {
  	if (CHdDBUtil.executeUpdateSQL(Query.sqlToMapUserToAnApplication(user)) < 1)
  		throw new Exception("Error mapping user to an application");
  	else
  		return true;
	}
	
	public static boolean mapUserToGroup(User user, int application_mapping_id) throws Exception {
  	if (CHdDBUtil.executeUpdateSQL(Query.sqlToMapUserToAGroup(user, application_mapping_id)) < 1)
  		throw new Exception("Error mapping user to a group");
  	else
  		return true;
	}
	
	public static String getDefaultGroupAccess(int group_id) throws Exception {
		CHdDBResult rs = CHdDBUtil.executeSQL(Query.sqlToGetDefaultGroupAccess(group_id));
		// Returns the column's toString value, or null for a SQL null, which Query treats as using
		// its default.
		if (!rs.getErrorFlag() && rs.getNumOfRows() > 0)
			return rs.getStringValue(0, 0);
		else
			return null;		
	}
	
}
