/*
 * Serializable holder for one push message's notification content and titles, action and two
 * integer ids.
 */
package com.lornenex.push;

import java.io.Serializable;

public class PushMessage implements Serializable {
	private static final long serialVersionUID = 7473032978455182413L;
	public String n_content;
	public String n_title;
	public String title;
	public String action;
	public int message_id;
	public int id;
}
