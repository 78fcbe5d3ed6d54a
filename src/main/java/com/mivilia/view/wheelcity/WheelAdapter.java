package com.mivilia.view.wheelcity;

/**
 * 滚轮视图项目适配器的适配器接口
 */
public interface WheelAdapter {
	
	/** 返回项目的数目　*/
	public int getItemsCount();
	
	/**
	 * 得到项目  
	 * @param index 项目
	 * @return 字符串表示法的项目
	 */
	public String getItem(int index);
	
	/**
	 * 获取项目的最大长度
	 * @return 最大 number of characters
	 */
	public int getMaximumLength();
}
