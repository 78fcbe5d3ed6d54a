/*
 * Holds one card pay reply entirely as text plus a flag. The setters store values unchecked, so
 * any unset field is null and flag stays false until setFlag(true). Being Serializable, it can
 * travel in an Intent extra or a Bundle.
 */
package com.welmebex.mpay.p.domain;

import java.io.Serializable;

/**
 * Reply message of the card-payment gateway, filled by its parser; flag tells whether the
 * reply's signature checked out.
 */
public class VisaPayReturnMsg implements Serializable {
	/**
	 * The amount stays as received text, with no parsing; moneytype is held beside it and nothing
	 * here combines the two.
	 */
	private String amount;
	private String moneytype;
	private String oid;
	private String pstatus;
	private String pstring;
	private String sign;
	private String status;
	private String statusdesc;
	private String authcode;
	/**
	 * With no serialVersionUID declared, any added, removed or retyped field changes the computed
	 * serial ID, and older serialized copies then fail to read.
	 */
	private boolean flag;
	private String md5info;
	private String md5money;
	private String pmode;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getMoneytype() {
		return moneytype;
	}

	public void setMoneytype(String moneytype) {
		this.moneytype = moneytype;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getPstatus() {
		return pstatus;
	}

	public void setPstatus(String pstatus) {
		this.pstatus = pstatus;
	}

	public String getPstring() {
		return pstring;
	}

	public void setPstring(String pstring) {
		this.pstring = pstring;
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

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setMd5info(String md5info) {
		this.md5info = md5info;
	}

	public void setMd5money(String md5money) {
		this.md5money = md5money;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

	@Override
	public String toString() {
		// Prints all thirteen fields in declaration order, null where unset, so a fresh object
		// shows "amount=null" and "flag=false".
		return "VisaPayReturnMsg [" + "amount=" + amount + ", " + "moneytype=" + moneytype + ", " + "oid=" + oid + ", " + "pstatus=" + pstatus + ", " + "pstring=" + pstring + ", " + "sign=" + sign + ", " + "status=" + status + ", " + "statusdesc=" + statusdesc + ", " + "authcode=" + authcode + ", " + "flag=" + flag + ", " + "md5info=" + md5info + ", " + "md5money=" + md5money + ", " + "pmode=" + pmode + "]";
	}
}
