/*
 * Dictionary entry whose picker text is dict_value, not dict_name, or empty text when null.
 */
package com.module.ixreria.model

import com.contrarywind.interfaces.IPickerViewData

data class Nationalitys (
    var dict_id: String? = null, var dict_name: String? = null, var dict_value: String? = null
): IPickerViewData {
    override fun getPickerViewText(): String {
        return dict_value ?: ""
    }
}
