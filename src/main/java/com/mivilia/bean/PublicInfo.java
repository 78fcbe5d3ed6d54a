/*
 * Generic reply with int status fields and untyped data.
 */
package com.mivilia.bean;

public class PublicInfo extends BaseBean{
	
	public int response;
	public String message;
	public int error;
	/**
	 * Check the runtime type before casting, or a ClassCastException follows.
	 */
	public Object data;

}
