package com.mivilia.cover.message.privates;

/**
 * One private message or conversation row; every field is a string from the response.
 */
public class Private {
	public String uid, to_uid, message_content, message_addtime, message_count, touxiang,realname;

}
