package com.mivilia.view.wheelview;

/**
 * 滚轮视图项目适配器的适配器接口
 */
public interface WheelAdapter {
    /**
     * @return 该轮适配器项目的数目
     */
    public int getItemsCount();

    /**
     * 获取一个字符串，描述一个项目
     * 
     * @param index
     *            the item index
     * @return 这项字符串描述
     */
    public String getItem(int index);

    /**
     * 获取项目的最大长度
     * 
     * @return the maximum length of items
     */
    public int getMaximumLength();
}
