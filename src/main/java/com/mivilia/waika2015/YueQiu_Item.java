/*
 * Holds a round's detail reply: field and club data plus yueqiu_detail_list, the players that
 * YueQiuUserListActivity shows.
 */
package com.mivilia.waika2015;

import java.util.List;

public class YueQiu_Item {

	public String yueqiu_id , field_uid , field_name , field_logo , club_type , renzheng_name , renzheng_pic;
	public List<YueQiuList_Item> yueqiu_detail_list;

}
