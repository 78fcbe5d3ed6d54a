/*
 * A plain holder of a uid, a name and a touxiang string.
 */
package com.mivilia.qingshaojidi;

public class LijingJidiItem {
	public String uid;
	public String name;
	public String touxiang;
}
