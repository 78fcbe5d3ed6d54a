/*
 * Hour option for a picker view, mapped from JSON by Gson.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class Hour: IPickerViewData {
    @SerializedName("is_select")
    var isSelect = ""

    @SerializedName("key_value")
    var keyValue = ""
    /**
     * Picker rows display keyValue, which stays empty until set.
     */
    override fun getPickerViewText(): String = keyValue
}
