package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Ad_index extends BaseBean {
	/**
	 * Field comments describe these two fields the other way round from Ad.
	 */
	public String ad_url; // String 广告图片地址
	public String ad_file;// String 广告跳转链接
}
