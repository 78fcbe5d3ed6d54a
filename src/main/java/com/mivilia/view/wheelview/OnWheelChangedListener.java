package com.mivilia.view.wheelview;

/**
 * 滚轮变化监听器接口
 */
public interface OnWheelChangedListener {
	
	/**
	 * 当前项目变化时回调
	 * @param wheel 创建的滚轮
	 * @param oldValue 以前的值
	 * @param newValue 新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
