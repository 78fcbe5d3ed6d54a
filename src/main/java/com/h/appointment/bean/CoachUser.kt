/*
 * A coach record that Gson fills from JSON, and that a picker lists by name.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class CoachUser: IPickerViewData {
    @SerializedName("uid")
    var uid: String = ""
    @SerializedName("realname")
    var realname: String = ""
    @SerializedName("sub")
    var sub: List<Sub> = listOf()

    /**
     * Picker rows show realname, not uid.
     */
    override fun getPickerViewText(): String {
        return realname
    }
}
