package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class JiFen extends BaseBean {

	public String ico;//	String	图片路径
	public String name;// 标签名称
	public String value;//值
	/**
	 * "0" means the normal version and "1" the fast version.
	 */
	public String is_type;//  是否是极速版本，0：普通版；1：极速版本
	/**
	 * Rank starts at 1.
	 */
	public String rank_order;// 排名，从1开始
	public String realname;// 昵称
	public String event_num;// 参与次数
	public String rank_total_score; //累计积分
	public String best_scoring_avg;// 最佳杆数
	public String wap_url;//链接
	public String user_city;// 用户省市
	public String banner_bottom;//	String	banner 底部位置
	public String banner_bottom_url;//	URL
	public String group_name;//群名称
	/**
	 * The nested lists reuse JiFen for tags, ranked users and sub-areas.
	 */
	public List<JiFen> menu_tag;//List<JiFen>	顶部tag标签 
	public List<JiFen> rank_list;//List<JiFen>	排行榜用户 
	public List<JiFen> sub_list;//分区列表 
	
	public String uid; //uid 
	public String brank_id;

}
