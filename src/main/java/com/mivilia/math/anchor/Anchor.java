/*
 * Holds one entry of the byy list read by the detail parser.
 */
package com.mivilia.math.anchor;

import com.mivilia.bean.BaseBean;

public class Anchor extends BaseBean {
	
	public String byy_name, buy_picUrl;
	public int byy_id;

}
