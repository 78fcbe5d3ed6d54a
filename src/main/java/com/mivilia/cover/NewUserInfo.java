/*
 * One line of new-user info: an optional title and its content.
 */
package com.mivilia.cover;

public class NewUserInfo {
	public String title;
	public String content;
}
