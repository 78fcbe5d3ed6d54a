/*
 * Plain data holder for one row of a user's ticket list; MyTicketRecordAdapter shows source as its
 * label and user_ticket_more in emailorphone.
 */
package com.lornenex.myticket;

/**
 * functions: 用户门票-列表
 */
public class User_ticket_list {
	
	public int ticket_id, user_ticket_id, user_ticket_nums, event_id;
	public String user_ticket_addtime, event_name, event_logoUrl, ticket_name, 
			ticket_type, event_starttime, event_endtime, ticket_starttime, ticket_endtime, 
			user_ticket_code, user_ticket_codepicUrl, source, user_ticket_more;
	
}
