/*
 * Stores one UPMP pay reply as text fields with unchecked setters, so anything unset is null and
 * flag is false. Being Serializable, it can cross screens in an Intent extra or a Bundle.
 */
package com.welmebex.mpay.p.domain;

import java.io.Serializable;

/**
 * Reply message of the card-payment gateway, filled by its parser; flag tells whether the
 * reply's signature checked out.
 */
public class UpmpPayMessage implements Serializable {
	private String mid;
	private String oid;
	/**
	 * Separate from status; nothing here relates the two or checks pstring against them.
	 */
	private String pstatus;
	private String pstring;
	private String sign;
	private String status;
	private String statusdesc;
	private boolean flag;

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

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public String toString() {
		// Unset fields print as null, so a fresh instance gives "UpmpPayMessage [mid=null, ...
		// flag=false]".
		return "UpmpPayMessage [" + "mid=" + mid + ", " + "oid=" + oid + ", " + "pstatus=" + pstatus + ", " + "pstring=" + pstring + ", " + "sign=" + sign + ", " + "status=" + status + ", " + "statusdesc=" + statusdesc + ", " + "flag=" + flag + "]";
	}
}
