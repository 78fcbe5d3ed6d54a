/*
 * Holds one signing reply as text fields with unchecked accessors, so each field is null until its
 * setter runs and flag is false until set. Being Serializable, it can go into an Intent extra or a
 * Bundle.
 */
package com.welmebex.mpay.p.domain;

import java.io.Serializable;

/**
 * Reply message of the card-payment gateway, filled by its parser; flag tells whether the
 * reply's signature checked out.
 */
public class SignMessage implements Serializable {
	/**
	 * With no serialVersionUID declared, adding or removing a field changes the computed serial
	 * ID, and an older serialized copy then fails to read back.
	 */
	private String cardno;
	private String enctype;
	private String mid;
	private String oid;
	private String sign;
	/**
	 * Text as received; nothing here decodes it or checks it against sign.
	 */
	private String signdata;
	private String signstatus;
	private String status;
	private String statusdesc;
	/**
	 * Stored as plain text; this class does nothing with it beyond get and set.
	 */
	private String tokenId;
	private boolean flag;

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getEnctype() {
		return enctype;
	}

	public void setEnctype(String enctype) {
		this.enctype = enctype;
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

	public String getSigndata() {
		return signdata;
	}

	public void setSigndata(String signdata) {
		this.signdata = signdata;
	}

	public String getSignstatus() {
		return signstatus;
	}

	public void setSignstatus(String signstatus) {
		this.signstatus = signstatus;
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

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
