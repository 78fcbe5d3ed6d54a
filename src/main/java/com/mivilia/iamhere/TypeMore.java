/*
 * Holds one option as a key_value and key_name pair.
 */
package com.mivilia.iamhere;

import com.mivilia.bean.BaseBean;

public class TypeMore extends BaseBean{
	
	public String key_value, key_name;

	@Override
	public String toString() {
		return "TypeMore{" +
				"key_value='" + key_value + '\'' +
				", key_name='" + key_name + '\'' +
				'}';
	}
}
