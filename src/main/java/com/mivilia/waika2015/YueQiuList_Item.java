/*
 * Holds one round row, or one player in a round's player list, as plain public fields.
 */
package com.mivilia.waika2015;

public class YueQiuList_Item {
	public String uid , 
	yueqiu_id , touxiang , realname , yueqiu_time_ymd , yueqiu_time_h , yueqiu_num , event_id   ,
	yueqiu_dongshu_pic  ;
	public boolean join_is_show = false;
	 
}
