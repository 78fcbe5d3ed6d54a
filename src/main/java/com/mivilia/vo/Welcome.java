/*
 * Holds an event URL and an ad's action, action text, action id, URL and file URL.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Welcome extends BaseBean {
	public String event_url;
	public String ad_action_text;
	public String ad_action;
	public String ad_url;
	public String ad_fileUrl;
	public String ad_action_id;
}
