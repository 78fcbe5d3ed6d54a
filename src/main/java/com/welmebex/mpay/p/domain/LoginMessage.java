/*
 * Stores one login reply as text fields with unchecked getters and setters. Any field not set
 * stays null, and flag stays false. Being Serializable, the object can travel in an Intent extra
 * or a Bundle.
 */
package com.welmebex.mpay.p.domain;

import java.io.Serializable;

/**
 * Reply message of the card-payment gateway, filled by its parser; flag tells whether the
 * reply's signature checked out.
 */
public class LoginMessage implements Serializable {
	/**
	 * Text as received; no number conversion happens in this class.
	 */
	private String leftmoney;
	private String mid;
	private String oid;
	private String sign;
	private String status;
	private String statusdesc;
	/**
	 * Stored as given by its setter; nothing here changes or checks it.
	 */
	private String userPass;
	private String useraccount;
	/**
	 * Default false until setFlag(true) is called.
	 */
	private boolean flag;

	public String getLeftmoney() {
		return leftmoney;
	}

	public void setLeftmoney(String leftmoney) {
		this.leftmoney = leftmoney;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusdesc() {
		return statusdesc;
	}

	public void setStatusdesc(String statusdesc) {
		this.statusdesc = statusdesc;
	}

	public String getUserPass() {
		return userPass;
	}

	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}

	public String getUseraccount() {
		return useraccount;
	}

	public void setUseraccount(String useraccount) {
		this.useraccount = useraccount;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public String toString() {
		// Each unset field prints as null, so a fresh instance gives "LoginMessage
		// [leftmoney=null, ... flag=false]".
		return "LoginMessage [" + "leftmoney=" + leftmoney + ", " + "mid=" + mid + ", " + "oid=" + oid + ", " + "sign=" + sign + ", " + "status=" + status + ", " + "statusdesc=" + statusdesc + ", " + "userPass=" + userPass + ", " + "useraccount=" + useraccount + ", " + "flag=" + flag + "]";
	}
}
