/*
 * Plain data holder for one skill entry in a list, made of public String fields that are filled
 * and read directly; Skill_New_ListActivity, for example, reads skill_arc_id to open an entry's
 * comments.
 */
package com.mivilia.skill;

public class Skill_Item {

	public String skill_arc_pic;
	

	public String comment_num;

	public String skill_arc_id;

	public String skill_arc_dianqiu;

	public String name;

	public String skill_arc_addtime;

	public String skill_arc_xingxiang;

	public String skill_arc_content;

	public String uid;

	public String skill_arc_jiqiao;

	public String touxiang;

	public String realname;

	public String skill_arc_video;

	public String number;

	public String day;

	public String last_day;

	public String first_day;
	

}
