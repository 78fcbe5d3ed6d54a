/*
 * Holds a player's name together with a uid kept as a string.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Player extends BaseBean {
    public String name;
    public String uid;
}
