/*
 * Serializable holder for the common response fields response, error, message and order_number.
 */
package com.mivilia.network;

import java.io.Serializable;

public class NetWork implements Serializable {
	private static final long serialVersionUID = -1959754559284990991L;

	public String response;
	public String error;
	public String message;
	public String order_number;
}
