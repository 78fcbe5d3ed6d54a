/*
 * Holds one mutable record of text fields for a bobao entry, an article within it with picture,
 * voice and video links, a comment, user names and counters, with each such value kept as a
 * String. A few boolean flags sit beside them, and two lists let one record carry child BoBao
 * records and BoBaoCategory entries, so records can nest. Every field is public and only a subset
 * also has plain getters and setters. Both paths reach the same field, so no call order is
 * required and the last write wins.
 */
package com.mivilia.bobao;

import java.util.List;

/**
 * Unlike AuthorItem it does not implement Serializable, so a BoBao cannot be written with
 * ObjectOutputStream as it stands.
 */
public class BoBao {
	/**
	 * The type is held as text, so a check against these codes must compare strings such as "2"
	 * with equals, and a null value matches none of them.
	 */
	public String bobao_best_type;//2推荐图集，3推荐单图，4推荐图文
	public String title;
	public String name;
	public String intro;
	/**
	 * Status and error values start as null and nothing in this class gives them defaults or
	 * checks them.
	 */
	public String error;
	public String code;
	public String request_time;
	public String to_bobao_arc_pic;
	public String to_bobao_arc_pic_big;
	public String to_bobao_arc_pic_middle;
	public String to_bobao_arc_content;
	public String to_bobao_arc_time;
	/**
	 * Three separate user ids are kept side by side, and each has its own getter and setter
	 * further down.
	 */
	public String uid;
	public String login_uid;
	public String to_uid;
	/**来自某个活动的实时波报标识 */
	public String action_id;
	public String action_text;
	public String action;
	
	public String bobao_id;
	public String bobao_name;
	public String bobao_intro;
	public String bobao_time;
	/**
	 * The count is kept as text and is not linked to online_is_show, so setting one never changes
	 * the other.
	 */
	public String online_count;
	public String bobao_logo;
	public String share_logo;
	public String share_url;
	public String event_logo;
	public String bobao_banner;
	public String shuju_baogao_url;
	/**
	 * Status and freshness are strings rather than booleans, so callers compare their text instead
	 * of testing them as flags.
	 */
	public String  bobao_status;
	public String  bobao_is_fresh;
	
	public String bobao_arc_id;
	public String bobao_arc_name;
	public String bobao_arc_content;
	public String bobao_arc_pic;
	//相当于feed缩略图
	public String bobao_arc_pic_big;
	/**共享*/
	public String bobao_arc_share;
	/**时间*/
	public String bobao_arc_time;
	/**新闻时间段*/
	public String bobao_arc_addtime;
	/**视频*/
	public String bobao_arc_video;
	/**声音*/
	public String bobao_arc_voice;
	/**
	 * The duration is text; a caller doing arithmetic must parse it and handle null or non-numeric
	 * values first.
	 */
	public String bobao_arc_voice_timelong;
	public String bobao_arc_wap_logo;
	public String bobao_arc_wap_url;
	/**顶*/
	public String bobao_arc_ding;
	/**踩*/
	public String bobao_arc_cai;
	/**
	 * Width and height are strings; for example "640" and "480" must be parsed to numbers before
	 * dividing to get a ratio of about 1.33, and a null in either one must be handled.
	 */
	public String bobao_arc_width;
	public String bobao_arc_height;
	
	public String bobao_comment_id;
	public String bobao_comment_addtime;
	public String bobao_comment_content;
	public String bobao_comment_pid;
	public String bobao_comment_share;
	public String bobao_comment_ding;
	public String bobao_comment_cai;
	
	
	public String touxiang;
	public String realname;
	public String to_touxiang;
	public String to_realname;
	
	public String comment_status;
	public String comment_count;
	public String view_num;
	
	public String jiance_code;
	
	/**
	 * The nested list holds more BoBao records, so one record can carry a whole list of entries;
	 * it stays null until set.
	 */
	public List<BoBao> list;
	/**
	 * This list has no getter or setter and is reached only through the public field.
	 */
	public List<BoBaoCategory> category_list;
	/**是否显示上面的tab项  星标栏*/
	public boolean showTab = false;
	/**
	 * These flags start false; uid_is_video is the only one here with no getter or setter.
	 */
	public boolean uid_is_bobao = false;
	public boolean online_is_show = false;
	public boolean uid_is_voice = false;
	public boolean uid_is_video = false;;
	
	
	public boolean isShowTab() {
		return showTab;
	}
	public void setShowTab(boolean showTab) {
		this.showTab = showTab;
	}
	/**
	 * Each accessor below reads or writes its field directly, with no validation, conversion or
	 * null check, so any string, including null or empty, is stored and returned as given.
	 */
	public String getBobao_id() {
		return bobao_id;
	}
	public void setBobao_id(String bobao_id) {
		this.bobao_id = bobao_id;
	}
	public String getBobao_name() {
		return bobao_name;
	}
	public void setBobao_name(String bobao_name) {
		this.bobao_name = bobao_name;
	}
	public String getBobao_intro() {
		return bobao_intro;
	}
	public void setBobao_intro(String bobao_intro) {
		this.bobao_intro = bobao_intro;
	}
	public String getBobao_arc_id() {
		return bobao_arc_id;
	}
	public void setBobao_arc_id(String bobao_arc_id) {
		this.bobao_arc_id = bobao_arc_id;
	}
	public String getBobao_arc_name() {
		return bobao_arc_name;
	}
	public void setBobao_arc_name(String bobao_arc_name) {
		this.bobao_arc_name = bobao_arc_name;
	}
	public String getBobao_arc_content() {
		return bobao_arc_content;
	}
	public void setBobao_arc_content(String bobao_arc_content) {
		this.bobao_arc_content = bobao_arc_content;
	}
	
	public String getBobao_arc_share() {
		return bobao_arc_share;
	}
	public void setBobao_arc_share(String bobao_arc_share) {
		this.bobao_arc_share = bobao_arc_share;
	}
	public String getBobao_arc_ding() {
		return bobao_arc_ding;
	}
	public void setBobao_arc_ding(String bobao_arc_ding) {
		this.bobao_arc_ding = bobao_arc_ding;
	}
	public String getBobao_arc_cai() {
		return bobao_arc_cai;
	}
	public void setBobao_arc_cai(String bobao_arc_cai) {
		this.bobao_arc_cai = bobao_arc_cai;
	}
	public String getTouxiang() {
		return touxiang;
	}
	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}
	public String getRealname() {
		return realname;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public String getTo_realname() {
		return to_realname;
	}
	public void setTo_realname(String to_realname) {
		this.to_realname = to_realname;
	}
	public String getBobao_comment_id() {
		return bobao_comment_id;
	}
	public void setBobao_comment_id(String bobao_comment_id) {
		this.bobao_comment_id = bobao_comment_id;
	}
	public String getBobao_comment_addtime() {
		return bobao_comment_addtime;
	}
	public void setBobao_comment_addtime(String bobao_comment_addtime) {
		this.bobao_comment_addtime = bobao_comment_addtime;
	}
	public String getBobao_comment_content() {
		return bobao_comment_content;
	}
	public void setBobao_comment_content(String bobao_comment_content) {
		this.bobao_comment_content = bobao_comment_content;
	}
	public String getBobao_comment_pid() {
		return bobao_comment_pid;
	}
	public void setBobao_comment_pid(String bobao_comment_pid) {
		this.bobao_comment_pid = bobao_comment_pid;
	}
	public String getBobao_comment_share() {
		return bobao_comment_share;
	}
	public void setBobao_comment_share(String bobao_comment_share) {
		this.bobao_comment_share = bobao_comment_share;
	}
	public String getBobao_comment_ding() {
		return bobao_comment_ding;
	}
	public void setBobao_comment_ding(String bobao_comment_ding) {
		this.bobao_comment_ding = bobao_comment_ding;
	}
	public String getBobao_comment_cai() {
		return bobao_comment_cai;
	}
	public void setBobao_comment_cai(String bobao_comment_cai) {
		this.bobao_comment_cai = bobao_comment_cai;
	}
	public String getBobao_arc_pic() {
		return bobao_arc_pic;
	}
	public void setBobao_arc_pic(String bobao_arc_pic) {
		this.bobao_arc_pic = bobao_arc_pic;
	}
	public String getBobao_status() {
		return bobao_status;
	}
	public void setBobao_status(String bobao_status) {
		this.bobao_status = bobao_status;
	}
	public String getBobao_arc_height() {
		return bobao_arc_height;
	}
	public void setBobao_arc_height(String bobao_arc_height) {
		this.bobao_arc_height = bobao_arc_height;
	}
	public String getBobao_arc_width() {
		return bobao_arc_width;
	}
	public void setBobao_arc_width(String bobao_arc_width) {
		this.bobao_arc_width = bobao_arc_width;
	}
	public String getBobao_arc_video() {
		return bobao_arc_video;
	}
	public void setBobao_arc_video(String bobao_arc_video) {
		this.bobao_arc_video = bobao_arc_video;
	}
	public String getBobao_arc_time() {
		return bobao_arc_time;
	}
	public void setBobao_arc_time(String bobao_arc_time) {
		this.bobao_arc_time = bobao_arc_time;
	}
	/**
	 * Returns the stored list reference itself, so adding or removing items through it changes
	 * this record's list.
	 */
	public List<BoBao> getList() {
		return list;
	}
	/**
	 * Keeps the caller's list object rather than a copy, so later changes to that list show up
	 * here.
	 */
	public void setList(List<BoBao> list) {
		this.list = list;
	}
	public String getBobao_banner() {
		return bobao_banner;
	}
	public void setBobao_banner(String bobao_banner) {
		this.bobao_banner = bobao_banner;
	}
	public String getEvent_logo() {
		return event_logo;
	}
	public void setEvent_logo(String event_logo) {
		this.event_logo = event_logo;
	}
	public boolean isUid_is_bobao() {
		return uid_is_bobao;
	}
	public void setUid_is_bobao(boolean uid_is_bobao) {
		this.uid_is_bobao = uid_is_bobao;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getLogin_uid() {
		return login_uid;
	}
	public void setLogin_uid(String login_uid) {
		this.login_uid = login_uid;
	}
	public String getTo_uid() {
		return to_uid;
	}
	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}
	/**
	 * Returns the raw count text; parsing it into a number is left to the caller.
	 */
	public String getOnline_count() {
		return online_count;
	}
	public void setOnline_count(String online_count) {
		this.online_count = online_count;
	}
	/**
	 * Reads only the flag, not online_count, so a record can hold a count while the flag is false.
	 */
	public boolean isOnline_is_show() {
		return online_is_show;
	}
	public void setOnline_is_show(boolean online_is_show) {
		this.online_is_show = online_is_show;
	}
	public String getTo_bobao_arc_pic() {
		return to_bobao_arc_pic;
	}
	public void setTo_bobao_arc_pic(String to_bobao_arc_pic) {
		this.to_bobao_arc_pic = to_bobao_arc_pic;
	}
	public String getTo_bobao_arc_content() {
		return to_bobao_arc_content;
	}
	public void setTo_bobao_arc_content(String to_bobao_arc_content) {
		this.to_bobao_arc_content = to_bobao_arc_content;
	}
	public String getBobao_arc_voice() {
		return bobao_arc_voice;
	}
	public void setBobao_arc_voice(String bobao_arc_voice) {
		this.bobao_arc_voice = bobao_arc_voice;
	}
	/**
	 * Returns the duration exactly as stored, which may be null if it was never set.
	 */
	public String getBobao_arc_voice_timelong() {
		return bobao_arc_voice_timelong;
	}
	public void setBobao_arc_voice_timelong(String bobao_arc_voice_timelong) {
		this.bobao_arc_voice_timelong = bobao_arc_voice_timelong;
	}
	public boolean isUid_is_voice() {
		return uid_is_voice;
	}
	public void setUid_is_voice(boolean uid_is_voice) {
		this.uid_is_voice = uid_is_voice;
	}
	/**
	 * The request time comes back as the string that was stored; no parsing or formatting happens
	 * here.
	 */
	public String getRequest_time() {
		return request_time;
	}
	public void setRequest_time(String request_time) {
		this.request_time = request_time;
	}
	/**
	 * Unlike the boolean flags above, this freshness marker is a String, so its value is compared
	 * as text.
	 */
	public String getBobao_is_fresh() {
		return bobao_is_fresh;
	}
	public void setBobao_is_fresh(String bobao_is_fresh) {
		this.bobao_is_fresh = bobao_is_fresh;
	}
	/**
	 * Returns the stored add-time text, which is separate from bobao_arc_time; setting one leaves
	 * the other unchanged.
	 */
	public String getBobao_arc_addtime() {
		return bobao_arc_addtime;
	}
	public void setBobao_arc_addtime(String bobao_arc_addtime) {
		this.bobao_arc_addtime = bobao_arc_addtime;
	}
	
	
	
}
