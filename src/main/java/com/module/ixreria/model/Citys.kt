/*
 * City id and name; the picker shows the name, or empty text when the name is null.
 */
package com.module.ixreria.model

import com.contrarywind.interfaces.IPickerViewData

data class Citys (
    var id: String? = null,
    var name: String? = null
): IPickerViewData {

    override fun getPickerViewText(): String {
        return name ?: ""
    }
}
