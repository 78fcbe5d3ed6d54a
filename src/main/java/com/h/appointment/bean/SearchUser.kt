/*
 * Gson-mapped search result that a picker view can show as one row.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class SearchUser : IPickerViewData {
	@SerializedName("realname")
	var realname: String = ""

	@SerializedName("search_uid")
	var searchUid: String = ""

	/**
	 * The picker row shows realname; searchUid is never displayed.
	 */
	override fun getPickerViewText(): String {
		return realname
	}
}
