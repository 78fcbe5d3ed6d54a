/*
 * Callback for a load that can finish, find no more data, or fail with a message.
 */
package com.mivilia.bobao;

public interface BoBaoGetListener 
{
	/**
	 * 执行完成
	 */
	public void finish();
	/**
	 * 没有数据更多
	 */
	public void listNull();
	/**
	 * 出现了错误
	 */
	public void error(String message);
}
