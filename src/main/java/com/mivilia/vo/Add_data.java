/*
 * Holds the reply to a create request: the new record id and a message.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

/**
 * 短信验证发送或报名成功对象
 */
public class Add_data extends BaseBean {
	public int id;//  新增数据ID
	public String message;// 提示内容
}
