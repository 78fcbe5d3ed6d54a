package com.mivilia.cover.message;

import com.mivilia.bean.BaseBean;

/**
 * Unread count response; the counts are strings and compared against "0".
 */
public class Message_status_list extends BaseBean {
	public int response;
	public int error;
	public String message;
	public MessageListData list_data;

	public class MessageListData extends BaseBean {
		public String new_dongtai_add;
		public String new_message;
		public String new_trends;
		public String new_public_message;
	}
}
