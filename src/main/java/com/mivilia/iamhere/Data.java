/*
 * Holds one parsed apply-form response: tip info, the ordered form fields, and the
 * youth-registration status block.
 */
package com.mivilia.iamhere;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Data extends BaseBean {
	public TipInfo tip_info;
	public List<Format> list;
	public Qingshao_add qingshao;
	@Override
	public String toString() {
		return "Data{" +
				"tip_info=" + tip_info +
				", list=" + list +
				", qingshao=" + qingshao +
				'}';
	}
}
