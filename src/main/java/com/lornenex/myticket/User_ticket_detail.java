/*
 * Plain data holder for one ticket's full details, with public fields for the ticket, event,
 * holder identity and code image. The gift flags start false. ticket_apply_time_status starts true
 * and ticket_update_status false; being boxed Booleans, they can also hold null.
 */
package com.lornenex.myticket;

/**
 * functions: 用户门票-详情
 */
public class User_ticket_detail {
 
	public int ticket_id, out_id, ticket_price, uid, event_id, ticket_times,
			user_ticket_nums, user_ticket_id;
	public String user_ticket_status, user_ticket_imei, ticket_name, ticket_type,
			out_idtype, user_ticket_cardtype, user_ticket_card, user_ticket_realname,
			user_ticket_sex, user_ticket_mobile, user_ticket_age, user_ticket_company,
			user_ticket_company_post, user_ticket_address, ticket_endtime, 
			ticket_starttime, user_ticket_code, user_ticket_codepicUrl, 
			event_ticket_ad_picUrl, ad_fileUlr, user_ticket_addtime;
	public boolean is_zengsong = false, ticket_is_zengsong = false;
	public Boolean ticket_apply_time_status = true, ticket_update_status = false;
	
	
}
