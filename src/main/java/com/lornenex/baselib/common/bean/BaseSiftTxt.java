package com.lornenex.baselib.common.bean;

/**
 * An item of a choice list (picker wheel, pop-up list): the text that it shows.
 */
public interface BaseSiftTxt {

    String getText();
}
