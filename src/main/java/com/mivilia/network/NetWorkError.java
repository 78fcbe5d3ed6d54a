/*
 * Carries a failed response's fields as an Error, so callers need not declare it; getMsg reads
 * message, not msg.
 */
package com.mivilia.network;

public class NetWorkError extends Error{
	private static final long serialVersionUID = -1959754559284990991L;

	public String response;
	public String error;
	public String message;
	public String order_number;
	public String msg;
	public String getMsg() {
		return message;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
	
}
