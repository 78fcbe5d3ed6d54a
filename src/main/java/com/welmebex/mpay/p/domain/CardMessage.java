/*
 * Carries one card reply as plain text fields with no checks in its accessors, so each unset field
 * stays null and flag stays false. Being Serializable, it can be passed whole in an Intent extra
 * or a Bundle.
 */
package com.welmebex.mpay.p.domain;

import java.io.Serializable;

/**
 * Reply message of the card-payment gateway, filled by its parser; flag tells whether the
 * reply's signature checked out.
 */
public class CardMessage implements Serializable {
	/**
	 * With no serialVersionUID declared, adding, removing or retyping any field changes the
	 * computed serial ID, and an older serialized copy then fails to read back.
	 */
	private String cardno;
	private String cardtype;
	/**
	 * Stored as text; nothing here interprets it or uses it on cardno.
	 */
	private String enctype;
	private String mid;
	private String oid;
	private String servicedata;
	private String servicetype;
	private String sign;
	private String status;
	private String statusdesc;
	/**
	 * False until setFlag(true), so an instance that was never marked reads false.
	 */
	private boolean flag;
	private String issuer;

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getCardtype() {
		return cardtype;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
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

	public String getServicedata() {
		return servicedata;
	}

	public void setServicedata(String servicedata) {
		this.servicedata = servicedata;
	}

	public String getServicetype() {
		return servicetype;
	}

	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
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

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	@Override
	public String toString() {
		// Prints fields in declaration order with flag before issuer; an unset field shows as
		// null, for example "cardno=null".
		return "CardMessage [" + "cardno=" + cardno + ", " + "cardtype=" + cardtype + ", " + "enctype=" + enctype + ", " + "mid=" + mid + ", " + "oid=" + oid + ", " + "servicedata=" + servicedata + ", " + "servicetype=" + servicetype + ", " + "sign=" + sign + ", " + "status=" + status + ", " + "statusdesc=" + statusdesc + ", " + "flag=" + flag + ", " + "issuer=" + issuer + "]";
	}
}
