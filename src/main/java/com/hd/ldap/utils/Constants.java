/*
 * Holds shared status codes and flag values as static constants; the integer codes overlap, so
 * each code means something only in the context where it is compared.
 */
package com.hd.ldap.utils;

public class Constants {

	public static final int NO_USER_EXISTS = 0;
	/**
	 * Has the same value, 0, as NO_USER_EXISTS.
	 */
	public static final int APPLICATION_NOT_MAPPED = 0;
	public static final int USER = 4;
	public static final String USER_STATUS_ACTIVE = "Y";
	public static final String USER_STATUS_PENDING = "P";
	public static final String LDAP_USER = "Y";
	public static final int USER_ALREADY_EXISTS = 1;
	public static final int FAILED_TO_REGISTER_USER = 2;
	public static final int USER_REGISTRED_SUCCESSFULLY = 3;
	/**
	 * Has the same value, 4, as USER.
	 */
	public static final int REJECTED_USER = 4;

}
