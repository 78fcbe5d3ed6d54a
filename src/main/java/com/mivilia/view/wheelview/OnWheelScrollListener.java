package com.mivilia.view.wheelview;

/**
 * 滚轮滚动监听器接口
 */
public interface OnWheelScrollListener {
	
	
	 /**
     * 滚动开始时回调
     * @param wheel 创建的滚轮
     */
	void onScrollingStarted(WheelView wheel);
	
	/**
     * 滚动结束回调
     * @param wheel 创建的滚轮
     */
	void onScrollingFinished(WheelView wheel);
}
