/*
 * A single flat bean that holds question fields, picture and video fields, payment record fields
 * and reply-row fields. Each screen reads only its own subset, for example AskListAdapter reads
 * the question fields and AskCommentListAdapter reads the reply fields.
 */
package com.mivilia.teach;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Ask_line extends BaseBean {

	public String ask_id;
	public String uid;
	public String realname;
	public String ask_title;
	public String ask_content;
	public String ask_file;
	public String ask_video_pic;
	public String ask_addtime;
	public String ask_pay_money;
	public String is_show_read;
	public String is_show_pic;

	public String pic_small;
	public String pic_big;
	public String video_file;
	public String category_pic;

	/**充值*/
	public String payment_id;
	public String payment_name;
	public String payment_money;
	public String payment_addtime;

	/**悬赏提问解答列表*/
	public String touxiang;
	/**
	 * AskCommentListAdapter styles this label when it is "解答" or "追问" and hides it otherwise.
	 */
	public String answer_txt;
	/**
	 * The pictures shown in a reply's grid, each opened full size from AskCommentListAdapter.
	 */
	public List<TeachComment_line_piclist_line> file_pic_list;
}
