/*
 * Gson-mapped key/value option that a picker view can show as one row.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class Selectbean : IPickerViewData {
	@SerializedName("key_name")
	var keyName: String = ""

	@SerializedName("key_value")
	var keyValue: String = ""

	/**
	 * The picker row shows keyName, and keyValue is the paired value it never displays.
	 */
	override fun getPickerViewText(): String {
		return keyName
	}
}
