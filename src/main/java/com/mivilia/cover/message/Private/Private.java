/*
 * Field holder for one private message, filled by JsonGetMessage_list.
 */
package com.mivilia.cover.message.Private;

public class Private {
	public String message_addtime, message_content, message_count, realname, to_uid, touxiang, uid;
}
