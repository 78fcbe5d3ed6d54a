/*
 * Carries an id and name, and shows the name in a picker view.
 */
package com.module.user_space.model

import com.contrarywind.interfaces.IPickerViewData

data class AreaDatas(
        var id:String? = null,
        var name:String? = null
) : IPickerViewData {

    override fun getPickerViewText(): String {
        // A null name shows as empty text.
        return name?:""
    }
}
