/*
 * Plain data holder filled from network responses for base and centre screens. It carries basic
 * info, bilingual text, banners, schedules, coaches and players, bookings, fees, scores and
 * penalty entries. Every field is public and mutable, and there is no logic. Yes/no flags such as
 * is_show_pingfen and is_yuyue are held as strings. The record also carries decoded Bitmaps and a
 * NetWorkError.
 */
package com.mivilia.qingshaojidi;

import android.graphics.Bitmap;

import com.mivilia.network.NetWorkError;
import com.mivilia.vo.Ad;

import java.util.List;

/**
 * @Description:基地头部的基础数据
 */
public class Jidi {
	/**
	 * Two banner lists, one of plain strings and one of Ad entries.
	 */
	public List<String> jidibanner_list;
	public List<Ad> jidi_banner_list;
	/**
	 * dict_name and dict_id label an entry such as a penalty type. JidiChufaAddActivity shows
	 * dict_name in its spinner and sends dict_id.
	 */
	public String dict_name;
	public String  jidi_id ;
	public String  jidi_name ;
	/**
	 * Bilingual text comes in _cn and _en pairs, such as contact_cn and contact_en.
	 */
	public String  zhuchang_coach_cn ;
	public String  zhuchang_coach_en;
	public String   jidi_intro ;
	public String   jidi_intro_cn ;
	public String   jidi_intro_en ;
	public String   open_time_cn ;
	public String   open_time_en ;
	public String   contact_cn ;
	public String   contact_en ;
	public String   jidi_address,jidi_mobile,jidi_logo,pic,jidi_banner,uid_admin;
	public  List<JidiYuyue> qiuyuan_data ;
	 public   String uid_is_admin ;
	 public   String login_uid ;
	 
	public String message;
	public String share_title;
	public String share_logo;
	public String share_url;
	public String wap_share_url;
	public String rule_text;
	/**
	 * Bitmaps are held directly on the record, so a retained Jidi keeps its images in memory.
	 */
	public Bitmap  touxiang_bitmap;
	public List<Jidi_line>  list;
	public List<JidiYuyue> opentime_data;
	public String is_renzheng;
	public List<Jidi_line> jidi_open_time;
	public String year_total_hour,month_total_hour,time_month_year;
	public String month_name;
	public String touxiang;
	public Bitmap coach_img1;
	public List<Jidi_line>  coach_list,qiuyuan_list;
	
	public List<JidiIndexItem> jidiindexlist;
	public String jidi_yuyue_mobile;
	public Bitmap bitmap_qiuyuan1;
	public String qiuyuan_pingfen;
	public String state_name;
	public String uid;
	public String state_content;
	public List<Jidi_line> time_list;
	public List<JidiIndexItem>  pingfen_list;
	public String pingfen_score;
	/**
	 * Flags like this one are strings, so callers compare their text rather than test a boolean.
	 */
	public String is_show_pingfen;// 是否显示评论列表
	public String is_show_pic;
	public String is_show_quxiao;
	public String is_show_qiandao;
	public String is_open; // 基地版本
	public String is_show_qianli;
	public String is_yuyue;//是否在线预约
	public String error;//错误信息
	public String peixun_time;//预约时间
	public String peixun_shichang;//训练时长
	public String peixun_num;//预约人数
	public String yuyue_note; //留言内容
	public String yuyue_time;
	public String jingdu;
	public String weidu;
	public String time;//训练时间
	public String shichang;//训练时长
	public Bitmap coach_img2;
	public String qianyue_user_cn;
	public String qianyue_user_en ;
	public List<JidiIndexItem> chufa_list;//处罚列表
	public List<JidiIndexItem> qianyue_list;
	public String  qiandao_type ; 
	public String allow_num ;
	public String yuyue_num ;
	public String yuyue_status ;//预约状态
	public String yuyue_id ;
	public String title ;
	public String total_num ;
	public String realname ;
	public String time_hour_min ;
	public String month_total_name ;
	public String time_day ;
	public String total_time ;
	public String dict_id ;
	public String all_year_feiyong;
	public String jianhuren_realname ;
	public String jianhuren_uid ;
	public String jianhuren_mobile ;
	public String all_total_feiyong ;
	public String year_name ;
	public List<JidiItem> jidi_yuyue_list;
	/**
	 * Lists of Feiyong fee records.
	 */
	public  List<Feiyong>  feiyong_list,queren_list;
	public Bitmap bitmap_qiuyuan2;
	public String year_time,agree_note;
	public String time_tongji_cn;
	public String time_tongji_en;
	public String year_num;
	public String user_type_name;
	public String yuyue_note_cn,yuyue_note_en;
	public NetWorkError e;
}
