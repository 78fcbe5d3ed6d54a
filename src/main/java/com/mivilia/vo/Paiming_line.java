/*
 * One row of Paiming.list: two ints, tlcave and pm, plus country and realname strings.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Paiming_line extends BaseBean{
	public int tlcave;
    public int pm;
    public String country;
    public String realname;
}
