/*
 * Carries one row of a ranking list: the entrant's ids and name, rank positions, scores and
 * change, display icons, a status with its colour, coach and jigou details, and the navigation
 * data for tapping the entrant, the jigou side or the coach. Every value is kept as a String, so
 * callers must parse numbers such as rank_order or rank_score themselves. Getters and setters
 * cover only some of the fields, and the action triples and jigou_list are read and written
 * directly as public fields.
 */
package com.mivilia.qingshaonian;

import com.mivilia.bean.BaseBean;
import com.module.user_space.model.ClubListItBean;
import com.zy.libs.recycler_view.ViewTyped;

import java.util.List;

public class RankLine extends BaseBean implements ViewTyped {
	public String rank_id;
	public String uid;
	public String realname;
	public String jidi_short_name;

	/**
	 * rank_order and rank_true_order are stored separately, and nothing here derives one from the
	 * other.
	 */
	public String rank_order;
	public String rank_true_order;
	public String rank_change;
	public String rank_score;
	public String rank_total_score; 
	public String rank_last;
	public String rank_addtime;
	public String dengji_en;
	public String country_ico;
	public String country_short;
	public String jigou_uid;

	public String zanzhu_ico;

	/**
	 * user_status_color is kept as a raw string next to the status, and this class does no colour
	 * parsing.
	 */
	public String user_status;
	public String user_status_color;

	public String coach_uid;
	public String coach_realname;


	public String event_num;

	/**
	 * These _total fields match rank_order, rank_true_order and rank_last by name only, and each
	 * one is stored independently.
	 */
	public String rank_order_total;
	public String rank_true_order_total;

	public String rank_last_total;
	public String user_group;

	public String vip_ico;
	
	/**
	 * Each of the three groups below is a triple of action, action id and action text: one for the
	 * entrant, one prefixed jigou_ and one prefixed coach_.
	 */
	public String space_action;
	public String space_action_id;
	public String space_action_text;
	
	public String jigou_space_action;
	public String jigou_space_action_id;
	public String jigou_space_action_text;
	
	public String coach_space_action;
	public String coach_space_action_id;
	public String coach_space_action_text;
	
	/**
	 * This field has no accessor and stays null unless it is filled.
	 */
	public List<ClubListItBean> jigou_list;

	/**
	 * Each getter returns its field unchanged, which is null if the field was never set.
	 */
	public String getUid() {
		return uid;
	}

	public String getRealname() {
		return realname;
	}

	public String getRank_order_total() {
		return rank_order_total;
	}

	public String getRank_true_order_total() {
		return rank_true_order_total;
	}

	public String getRank_last_total() {
		return rank_last_total;
	}

	public String getUser_group() {
		return user_group;
	}

	public String getZanzhu_ico() {
		return zanzhu_ico;
	}

	public String getEvent_num() {
		return event_num;
	}

	public String getJidi_short_name() {
		return jidi_short_name;
	}

	public String getRank_order() {
		return rank_order;
	}

	public String getRank_true_order() {
		return rank_true_order;
	}

	public String getRank_change() {
		return rank_change;
	}

	public String getRank_score() {
		return rank_score;
	}

	public String getRank_total_score() {
		return rank_total_score;
	}

	public String getRank_last() {
		return rank_last;
	}

	public String getRank_addtime() {
		return rank_addtime;
	}

	public String getDengji_en() {
		return dengji_en;
	}

	public String getCountry_ico() {
		return country_ico;
	}

	public String getCountry_short() {
		return country_short;
	}

	public String getJigou_uid() {
		return jigou_uid;
	}

	public String getUser_status() {
		return user_status;
	}

	public String getUser_status_color() {
		return user_status_color;
	}

	public String getCoach_uid() {
		return coach_uid;
	}

	public String getCoach_realname() {
		return coach_realname;
	}

	
	/**
	 * Each setter stores the value as given, including null or empty, with no checks.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setRank_order_total(String rank_order_total) {
		this.rank_order_total = rank_order_total;
	}

	public void setRank_true_order_total(String rank_true_order_total) {
		this.rank_true_order_total = rank_true_order_total;
	}

	public void setRank_last_total(String rank_last_total) {
		this.rank_last_total = rank_last_total;
	}

	public void setUser_group(String user_group) {
		this.user_group = user_group;
	}

	public void setZanzhu_ico(String zanzhu_ico) {
		this.zanzhu_ico = zanzhu_ico;
	}

	public void setEvent_num(String event_num) {
		this.event_num = event_num;
	}

	public void setJidi_short_name(String jidi_short_name) {
		this.jidi_short_name = jidi_short_name;
	}

	public void setRank_order(String rank_order) {
		this.rank_order = rank_order;
	}

	public void setRank_true_order(String rank_true_order) {
		this.rank_true_order = rank_true_order;
	}

	public void setRank_change(String rank_change) {
		this.rank_change = rank_change;
	}

	public void setRank_score(String rank_score) {
		this.rank_score = rank_score;
	}

	public void setRank_total_score(String rank_total_score) {
		this.rank_total_score = rank_total_score;
	}

	public void setRank_last(String rank_last) {
		this.rank_last = rank_last;
	}

	public void setRank_addtime(String rank_addtime) {
		this.rank_addtime = rank_addtime;
	}

	public void setDengji_en(String dengji_en) {
		this.dengji_en = dengji_en;
	}

	public void setCountry_ico(String country_ico) {
		this.country_ico = country_ico;
	}

	public void setCountry_short(String country_short) {
		this.country_short = country_short;
	}

	public void setJigou_uid(String jigou_uid) {
		this.jigou_uid = jigou_uid;
	}

	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}

	public void setUser_status_color(String user_status_color) {
		this.user_status_color = user_status_color;
	}

	public void setCoach_uid(String coach_uid) {
		this.coach_uid = coach_uid;
	}

	public void setCoach_realname(String coach_realname) {
		this.coach_realname = coach_realname;
	}


	public String getRank_id() {
		return rank_id;
	}

	public void setRank_id(String rank_id) {
		this.rank_id = rank_id;
	}

	public String getVip_ico() {
		return vip_ico;
	}

	public void setVip_ico(String vip_ico) {
		this.vip_ico = vip_ico;
	}

	/**
	 * The value is always 0, so every RankLine uses a single view type.
	 */
	@Override
	public int getViewType() {
		return 0;
	}
}
