/*
 * View contract with callbacks for person info, parsed form data, and the base view's
 * network-error and empty-result layouts.
 */
package com.module.hunanreg

import com.lornenex.baselib.widget.common.ThrowLayout
import com.google.gson.JsonObject
import com.lornenex.baselib.mvp.BaseView

interface HnRegLegacyView : BaseView {
    fun showPersonInfo(asJsonObject: JsonObject)
    fun showFormData(it: HNFromRspBean)
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener?)

    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener?)
}
