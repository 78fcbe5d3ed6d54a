/*
 * View contract the presenter drives: showFormData takes the parsed form, showPersonInfo the ID
 * lookup's info object, and showErrorResponse responses with error 666666.
 */
package com.module.hunanreg

import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.widget.common.ThrowLayout
import com.google.gson.JsonObject
import com.lornenex.baselib.mvp.BaseView

interface HnRegView : BaseView {
    fun showPersonInfo(asJsonObject: JsonObject)
    fun showFormData(it: HNFromRspBean)
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener?)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener?)
    fun showErrorResponse(asJsonObject: BaseResponse<*>)

}
