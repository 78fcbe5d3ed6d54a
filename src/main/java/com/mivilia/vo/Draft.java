package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Draft extends BaseBean {
	public String subject; // 标题
	public String content; // 正文
	public String dateline;// 保存的时间
	/**
	 * Data kept for quick restore, such as a comment count.
	 */
	public String extras;// 需要快速还原的数据 例如我的评论总数等

}
