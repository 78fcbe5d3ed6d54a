/*
 * Plain data holder shared by the three skill parsers, each of which fills only its own subset of
 * these public fields and leaves the rest null.
 */
package com.mivilia.skill;

import java.util.List;

public class Skill {
	public String skill_id;     //        (string)活动id
	public String skill_name;   //         (string)活动名称
	public String skill_banner; //         (string)活动banner
	public String skill_starttime; //         (string)活动开始时间
	public String skill_endtime;   //         (string)活动结束时间
	public String skill_rule;      //         (string)活动规则id
	public String skill_logo;      //         (string)活动图标
	public String wap_url;      //         (string)h5地址
	public String skill_rule_name; //         (string)活动规则名称
	/**
	 * These six fields describe one comment row and are filled by JsonGetComment_list.
	 */
	public String skill_comment_id; 
	public String uid;
	public String realname;
	public String skill_comment_content;
	public String skill_comment_addtime;
	public String touxiang; 
	/**
	 * Filled by JsonGetNumber_list and JsonGetSkill_new, whose entries use different Skill_Item
	 * fields; JsonGetComment_list leaves it null.
	 */
	public List<Skill_Item> skill_list;
}
