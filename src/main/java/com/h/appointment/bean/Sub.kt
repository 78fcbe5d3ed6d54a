/*
 * One course menu option parsed from JSON, usable as a picker row.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class Sub : IPickerViewData {
    @SerializedName("course_menu_id")
    var courseMenuId: String = ""
    @SerializedName("menu_hour")
    var menuHour: String = ""
    @SerializedName("menu_price")
    var menuPrice: String = ""
    @SerializedName("menu_price_show")
    var menuPriceShow: String = ""
    /**
     * The picker shows only menuHour, so options sharing an hour look alike.
     */
    override fun getPickerViewText(): String {
        return menuHour
    }
}
