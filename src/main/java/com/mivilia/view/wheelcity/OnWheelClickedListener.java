package com.mivilia.view.wheelcity;

/**
 * 滚轮点击的监听器接口
 */
public interface OnWheelClickedListener {
    /**
     * 点击项目时回调
     * 
     * @param wheel
     *            创建的wheel
     * @param itemIndex
     *            点击项目的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
