package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

/**
 * 有效击球index
 */
public class Fenxi_index extends BaseBean {

	public String chadian; //数值杆数差
	public String rank;//排名
	public String pingjun_tuigan;//平均推杆
	public String guolinglv;//果岭率
}
