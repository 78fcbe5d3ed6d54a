/*
 * A user option for the picker: Gson fills realname and uid, and getPickerViewText shows only
 * realname.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class SaleUser : IPickerViewData {
    @SerializedName("realname")
    var realname: String = ""
    @SerializedName("uid")
    var uid: String = ""

    override fun getPickerViewText(): String {
        return realname
    }
}
