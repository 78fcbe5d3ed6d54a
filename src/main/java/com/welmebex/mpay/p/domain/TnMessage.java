/*
 * Holds one reply as text fields and a flag, with setters that store values unchecked. Unset
 * fields stay null and flag stays false. Being Serializable, it can be passed in an Intent extra
 * or a Bundle.
 */
package com.welmebex.mpay.p.domain;

import java.io.Serializable;

/**
 * Reply message of the card-payment gateway, filled by its parser; flag tells whether the
 * reply's signature checked out.
 */
public class TnMessage implements Serializable {
	/**
	 * Kept as the text received; no parsing or check happens here.
	 */
	private String bankrefnumber;
	private String mid;
	private String oid;
	private String sign;
	private String status;
	private boolean flag;
	private String statusdesc;

	public String getBankrefnumber() {
		return bankrefnumber;
	}

	public void setBankrefnumber(String bankrefnumber) {
		this.bankrefnumber = bankrefnumber;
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

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setStatusdesc(String statusdesc) {
		this.statusdesc = statusdesc;
	}

}
