/*
 * A flat holder with public fields, grouped by the Chinese section comments by the response they
 * belong to: medals, certification, ranking, coach, photos, articles, menu events, comments,
 * honors, courses, videos and ability trends. Any field a parser does not assign stays null, since
 * none has an initializer. JsonMy_metal, for one, sets only medal_name and medal_pic. The Bitmap
 * fields keep decoded images in memory next to their URL strings, and toString prints every field
 * by name.
 */
package com.mivilia.usercenter;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * Has no constructor logic or validation, so parsers write the fields directly and readers must
 * allow for null in any of them.
 */
public class Medal extends BaseBean{
	public String medal_name;//勋章
	public String medal_pic;
	public String renzheng_logo; 
	public String renzheng_pic;
	public String renzheng_name;
	public String uid;
	public String realname;
	public String user_role;
	public String user_status;
	public String touxiang ; //头像
	public String user_group;
	public String rank_order;//排名
	public String total_score;//总分
	public String rank_group_order; //	组内排名 
	public String coach_uid; //	分配教练id
	public String coach_name;//	分配教练名称  
	public String coach_touxiang; //	分配教练头像
	public String fieldname;//  所属球场名称 
	public String logoimg ;//所属球场logo
	
	//月比年排名
	public String rank_number_month;
	/**
	 * Ranks and scores are kept as strings exactly as received, so numeric sorting or arithmetic
	 * needs explicit parsing first.
	 */
	public String rank_number_year;
	public String rank_total_score;
	//标兵能力详情
	public List<Biaoxian> biaoxian;
	
	//标兵统计数据
	public List<Biaoxian> tongji_data;
	
	public String pic_small; //	状元照片列表
	public String pic_big; //	状元照片详情
	/**
	 * Keeps a decoded Bitmap, not a URL. Any Medal still referenced keeps this image memory alive.
	 */
	public Bitmap school_detai_bitmap;
	//状元详情
	public String name; //		姓名 
	public String time_num; //		练球时长 分钟
	/**
	 * Tongji entries make up the detail list, while biaoxian and tongji_data above hold Biaoxian
	 * entries.
	 */
	public List<Tongji> info_list;
	//非状元详情
   public	String 	arc_id;  //		 文章id
   public	String 	arc_name;  //		 标题
   public	String 	arc_pic;  //		 封面            
   public	String 	arc_time;  //		 发表时间           
   public	String 	arc_addtime;  //		 录入时间    
   public 	String share_total;  //      分享次数     
   public 	String comment_num;  //     评论数       
	
   //精彩事件
   public	String 	menu_name;  //	menu_name	 标题 
   public	String 	menu_icon;  //	menu_icon	 icon 
   /**
    * This is a String, so checks against the listed action codes must compare text, for example
    * "2".equals(menu_action).
    */
   public	String 	menu_action;  //	menu_action	 活动类型 1自定义模块，2文章，300赞助商，400赛事比分，501会员 
   public	String 	menu_action_id;  //	menu_action_id	 相关ID 
   public	String 	menu_action_text;  //	menu_action_text	 文本 
   public	String 	menu_num;
   public	String 	date;
   public	String 	event_name;
   public	String 	event_logo;
   public	String 	total;
   /**
    * Like total and rank, this is the raw response text with no numeric conversion.
    */
   public	String 	to_par;
   public	String 	rank;
   
   //用于显示评论  
   public	String 	comment_uid;
   public	String 	comment_comment;
   public	String 	comment_time;
   public	String 	comment_realname;
   public	String 	comment_touxiang;
   
   //荣誉列表
   public Bitmap rongyu_bitmap;
   public String rongyu_url;
   
   //组册列表
   public String  kecheng_id ;    //	kecheng_id	 课程id 
   public String  kecheng_name ;    //	kecheng_name	 课程名称 
   public String  kecheng_pic ;    //	kecheng_pic	 课程图片 
   public String  kecheng_price ;    //	kecheng_price	 课程价格 
   public String  kecheng_detail_wap_url ;    //	kecheng_detail_wap_url	 课程链接 
   
   //球员视频列表
   public  String  video_id ;   //	 视频ID      
   public  String  video_pic ;   //	 视频截图      
   public  String  video_file ;   //	 视频地址  
   
   //能力趋势
    public String 体能;
    public String 木杆;
    public String 短杆;
    public String 推杆;
    public String 铁杆;
    public String 心理;
    public String 运动康复; 
	/**
	 * Concatenates every field, including those declared after this method. Null fields print as
	 * "null", Bitmap fields print Bitmap.toString() rather than image data, and the List fields
	 * print each element's own toString.
	 */
	@Override
	public String toString() {
		return "Medal [medal_name=" + medal_name + ", medal_pic=" + medal_pic
				+ ", renzheng_logo=" + renzheng_logo + ", renzheng_pic="
				+ renzheng_pic + ", renzheng_name=" + renzheng_name + ", uid="
				+ uid + ", realname=" + realname + ", user_role=" + user_role
				+ ", user_status=" + user_status + ", touxiang=" + touxiang
				+ ", user_group=" + user_group + ", rank_order=" + rank_order
				+ ", total_score=" + total_score + ", rank_group_order="
				+ rank_group_order + ", coach_uid=" + coach_uid
				+ ", coach_name=" + coach_name + ", coach_touxiang="
				+ coach_touxiang + ", fieldname=" + fieldname + ", logoimg="
				+ logoimg + ", rank_number_month=" + rank_number_month
				+ ", rank_number_year=" + rank_number_year
				+ ", rank_total_score=" + rank_total_score + ", biaoxian="
				+ biaoxian + ", tongji_data=" + tongji_data + ", pic_small="
				+ pic_small + ", pic_big=" + pic_big + ", school_detai_bitmap="
				+ school_detai_bitmap + ", name=" + name + ", time_num="
				+ time_num + ", info_list=" + info_list + ", arc_id=" + arc_id
				+ ", arc_name=" + arc_name + ", arc_pic=" + arc_pic
				+ ", arc_time=" + arc_time + ", arc_addtime=" + arc_addtime
				+ ", share_total=" + share_total + ", comment_num="
				+ comment_num + ", menu_name=" + menu_name + ", menu_icon="
				+ menu_icon + ", menu_action=" + menu_action
				+ ", menu_action_id=" + menu_action_id + ", menu_action_text="
				+ menu_action_text + ", menu_num=" + menu_num + ", date="
				+ date + ", event_name=" + event_name + ", event_logo="
				+ event_logo + ", total=" + total + ", to_par=" + to_par
				+ ", rank=" + rank + ", comment_uid=" + comment_uid
				+ ", comment_comment=" + comment_comment + ", comment_time="
				+ comment_time + ", comment_realname=" + comment_realname
				+ ", comment_touxiang=" + comment_touxiang + ", rongyu_bitmap="
				+ rongyu_bitmap + ", rongyu_url=" + rongyu_url
				+ ", photo_bitmap=" + photo_bitmap + ", photo_url=" + photo_url
				+ ", video_id=" + video_id + ", video_pic=" + video_pic
				+ ", video_file=" + video_file + ", kecheng_id=" + kecheng_id
				+ ", kecheng_name=" + kecheng_name + ", kecheng_pic="
				+ kecheng_pic + ", kecheng_price=" + kecheng_price
				+ ", kecheng_detail_wap_url=" + kecheng_detail_wap_url
				+ ", 体能=" + 体能 + ", 木杆=" + 木杆 + ", 短杆=" + 短杆 + ", 推杆="
				+ 推杆 + ", 铁杆=" + 铁杆 + ", 心理=" + 心理 + ", 运动康复=" + 运动康复
				+ ", zanzhushang_photo_bitmap=" + zanzhushang_photo_bitmap
				+ ", zanzhushang_photo_url=" + zanzhushang_photo_url + "]";
	}
	/**
	 * These fields sit below toString but are still listed in it. A newly added field must be
	 * added to toString by hand.
	 */
	public Bitmap photo_bitmap;
   public String photo_url; 
   
   /**
    * Same pairing of decoded image and URL as the honor and photo fields.
    */
   public Bitmap zanzhushang_photo_bitmap;
   public String zanzhushang_photo_url;
}
