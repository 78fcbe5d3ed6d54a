package com.mivilia.vo;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;

/**
 * 说明：广告数据bean
 */
public class Ad extends BaseBean {

	public int ad_width; // 整形
	public int ad_height;// 整形
	public String ad_file; // 图片或视频地址的尾部
	public String ad_url; // 图片或视频地址的头部
	/**
	 * Defaults to true when the data does not set it.
	 */
	public boolean ad_is_close = true;
	public String ad_action;
	public String ad_action_id;
	public String ad_action_text;
	public String m_url;
	public String event_url;
	public String jiance_code;
	public String ctr_url;
	public String ctr_status;
	public String ad_show_type;
	public String video_time;
	public String video_time_re;
	public String ad_jifenbang_type;
	public String ad_logo;
	public String version_color;
	
	public String video_url; // video地址
	public boolean is_neice;
	public String jump_time;

	/**
	 * 标记一下 图片
	 */
	public Bitmap img;
	/**
	 * new Ad() 无参数构造子
	 */
	public Ad() {

	}
	/**
	 * new Ad(Bitmap bitmap)
	 * 有参数构造子
	 * @param bitmap 参数 bitmap
	 */
	public Ad(Bitmap bitmap) {
		this.img = bitmap;
	}

	/**
	 * @return ad_url 与 ad_file 拼接的完整地址
	 */
	public String url() {
		// If either part is null, the string "null" appears in the result, for example
		// "null/x.jpg".
		return this.ad_url + "/" + this.ad_file;
	}

}
