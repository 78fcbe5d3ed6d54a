/*
 * Plain holder with two public string fields, s and agent.
 */
package com.mivilia.network;

public class Test{
	public String s;
	public String agent;
}
