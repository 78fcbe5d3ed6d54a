/*
 * Plain holder of a name, rank, score and total_time, all as strings.
 */
package com.mivilia.usercenter;

import com.mivilia.bean.BaseBean;

public class Tongji extends BaseBean {

    public String name;
    public String rank;
    public String score;
    public String total_time;


}
