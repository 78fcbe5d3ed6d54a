/*
 * The contract AppraiserPresenter calls. The pay callbacks have empty defaults, so list-only
 * screens may skip them.
 */
package app.appraiser.view

import com.lornenex.baselib.mvp.BaseView
import com.module.appraiser.model.AppraiserListRsp
import com.module.appraiser.model.ApprsiserPayRsp

interface AppraiserView : BaseView {
    fun showPayError() {}
    fun showPayResult(rsp: ApprsiserPayRsp) {}
    fun showMessage(msg: String)
    fun showAppraiserList(rsp: AppraiserListRsp)
}
