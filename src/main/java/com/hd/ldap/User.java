/*
 * A plain serializable bean that carries one user across the remote interface both ways: the
 * caller sets username, password, applicationId and, as needed, groupid, status and isLDAPUser,
 * and the bean's answer fills in the rest. Each field has a matching getter and setter, so
 * Example's Introspector code can read and write them by property name, parsing int and boolean
 * properties from text. No serialVersionUID is declared, so serialization derives one from the
 * class's shape, and client and host must hold the same copy of it.
 */
package com.hd.ldap;

import java.io.Serializable;

/**
 * A user as it crosses the remote interface: what the caller gives, and what the corp directory
 * and UMM add to it.
 */
public class User implements Serializable {

	/**
	 * Matched in UMM without regard to case: the tests authenticate UMM.Ann as umm.ann, and
	 * registering ANN finds ann already taken.
	 */
	private String username;
	/**
	 * Case counts here: PW does not match a stored pw. UMM keeps it as raw bytes, read back
	 * through utl_raw.cast_to_varchar2.
	 */
	private String password;
	private String firstname;
	private String lastname;
	private String email;
	private String address1;
	private String address2;
	private String city;
	private String state;
	private String postalCode;
	private String telephoneNumber;
	/**
	 * One-letter codes in the tests: Y for active, P for pending. A pending user fails the UMM
	 * check, but authenticate sets Y once the directory accepts the bind.
	 */
	private String status;
	/**
	 * A String, not a boolean; the tests use Y and N. Its getter getIsLDAPUser makes the bean
	 * property name isLDAPUser, which a name=value argument to Example must use.
	 */
	private String isLDAPUser;
	private String defaultGroupAccess;
	private String employeeType;
	private String department;
	private String title;
	private String fax;
	private String division;
	private String locality;
	/**
	 * Set from the UMM user_id that authenticate finds or assigns; an int, so it reads 0 until
	 * then.
	 */
	private int userid;
	private int applicationId;
	/**
	 * 0 stands for no group: registerNewUser then writes an application mapping but no group
	 * mapping.
	 */
	private int groupid;
	/**
	 * authenticate sets it true when the call stores the user or adds a mapping, and false when
	 * nothing new was mapped, as on a second identical call.
	 */
	private boolean sendEmailNotification;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsLDAPUser() {
		return isLDAPUser;
	}

	public void setIsLDAPUser(String isLDAPUser) {
		this.isLDAPUser = isLDAPUser;
	}

	public String getDefaultGroupAccess() {
		return defaultGroupAccess;
	}

	public void setDefaultGroupAccess(String defaultGroupAccess) {
		this.defaultGroupAccess = defaultGroupAccess;
	}

	public String getEmployeeType() {
		return employeeType;
	}

	public void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public int getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public boolean isSendEmailNotification() {
		return sendEmailNotification;
	}

	public void setSendEmailNotification(boolean sendEmailNotification) {
		this.sendEmailNotification = sendEmailNotification;
	}
}
