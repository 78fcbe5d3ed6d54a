/*
 * Holds one ad entry for the person center gallery; all its fields are strings.
 */
package com.mivilia.cover.personcenter;

public class Ad_New_User {
	public String	ad_file      ;
	public String	ad_width     ;
	public String	ad_height    ;

	public String	ad_action    ;

	public String	event_url    ;

	public String	ad_action_id ;
}
