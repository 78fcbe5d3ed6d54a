/*
 * Pairs a dict_name with an isSelected flag that starts false.
 */
package com.mivilia.bean;

public class FapiaoContentBean extends BaseBean{

	public String dict_name;
	public boolean isSelected;
}
