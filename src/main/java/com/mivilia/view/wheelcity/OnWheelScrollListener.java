package com.mivilia.view.wheelcity;

/**
 * 滚轮滚动监听器的接口
 */
public interface OnWheelScrollListener {
    /**
     * 滚轮开始滚动回调
     * 
     * @param wheel
     *            创建的wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 停止滚轮滚动回调
     * 
     * @param wheel
     *            创建的wheel
     */
    void onScrollingFinished(WheelView wheel);
}
