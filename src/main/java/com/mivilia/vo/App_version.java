/*
 * Public fields describing one app version, filled in field by field; nothing here compares
 * versions or starts an upgrade.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

/**
 * 应用版本升级信息
 */

public class App_version extends BaseBean {

	public int app_version_number; //版本号 
	public String app_version_name; //版本名称 
	public String app_version_content; //版本内容 
	public String app_version_file ; //版本文件(下载地址) 
	public String app_version_addtime; //添加时间 
	/**
	 * Defaults to false, so an upgrade is not forced unless the data sets this to true.
	 */
	public boolean app_version_is_important = false; //是否强制升级 
	public String app_version_type; //应用平台 
	
}
