/*
 * A ranking filter option whose displayed text is user_group_name and whose view type is always 0.
 */
package com.mivilia.qingshaonian;

import com.mivilia.bean.BaseBean;
import com.lornenex.baselib.common.bean.BaseSiftTxt;
import com.zy.libs.recycler_view.ViewTyped;

public class Type extends BaseBean implements BaseSiftTxt, ViewTyped {
	public String rank_type_value;
	public String user_group_value;
	public String key_value;
	public String key_name;
	public String user_group_name;

	/**
	 * Returns null if user_group_name was never set.
	 */
	@Override
	public String getText() {
		return user_group_name;
	}

	@Override
	public int getViewType() {
		return 0;
	}
}
