/*
 * Callback through which the presenter delivers the parsed page to the activity.
 */
package com.module.home_page.ui.activity

import com.module.home_page.model.XieHUiRsp
import com.lornenex.baselib.mvp.BaseView

interface XieHuiRegListView:BaseView {
    fun showPage(xieHUiRsp: XieHUiRsp)
}
