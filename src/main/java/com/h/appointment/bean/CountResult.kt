/*
 * A key name and value pair from Gson that a picker shows by name.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class CountResult:IPickerViewData{
    @SerializedName("key_name")
    var keyName = ""

    @SerializedName("key_value")
    var keyValue = ""

    /**
     * The picker shows only keyName, not keyValue.
     */
    override fun getPickerViewText(): String {
        return keyName
    }

}
