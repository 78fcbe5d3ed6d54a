/*
 * An empty BaseBean subclass that adds no fields of its own.
 */
package com.lornenex.info;

import com.mivilia.bean.BaseBean;

public class CoachVipInfo extends BaseBean {
}
