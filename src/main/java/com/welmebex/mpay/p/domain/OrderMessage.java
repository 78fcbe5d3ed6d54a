/*
 * Keeps one order reply as text fields plus flag, with no checks in any setter, so an unset field
 * is null. Being Serializable, it can be handed whole to another screen through an Intent extra or
 * a Bundle.
 */
package com.welmebex.mpay.p.domain;

import java.io.Serializable;

/**
 * Reply message of the card-payment gateway, filled by its parser; flag tells whether the
 * reply's signature checked out.
 */
public class OrderMessage implements Serializable {
	/**
	 * With no serialVersionUID declared, any change to the field list changes the computed serial
	 * ID, and older serialized copies then fail to read.
	 */
	private String mid;
	private String oid;
	private String servicetype;
	private String sign;
	private String status;
	/**
	 * False until setFlag(true); nothing here derives it from sign.
	 */
	private boolean flag;
	private String merdata;
	private String mername;
	/**
	 * The amount stays the exact text received, so its format is whatever the setter was given.
	 */
	private String orderamount;
	private String orderdate;
	private String statusdesc;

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

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setMerdata(String merdata) {
		this.merdata = merdata;
	}

	public void setMername(String mername) {
		this.mername = mername;
	}

	public void setOrderamount(String orderamount) {
		this.orderamount = orderamount;
	}

	public void setOrderdate(String orderdate) {
		this.orderdate = orderdate;
	}

	public String getStatusdesc() {
		return statusdesc;
	}

	public void setStatusdesc(String statusdesc) {
		this.statusdesc = statusdesc;
	}

	@Override
	public String toString() {
		// Fields print in declaration order, with null for unset ones, such as "orderamount=null".
		return "OrderMessage [" + "mid=" + mid + ", " + "oid=" + oid + ", " + "servicetype=" + servicetype + ", " + "sign=" + sign + ", " + "status=" + status + ", " + "flag=" + flag + ", " + "merdata=" + merdata + ", " + "mername=" + mername + ", " + "orderamount=" + orderamount + ", " + "orderdate=" + orderdate + ", " + "statusdesc=" + statusdesc + "]";
	}
}
