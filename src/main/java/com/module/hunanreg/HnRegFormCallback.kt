/*
 * Handles the form-load response for the presenter. A success with data is parsed into the form
 * bean and shown, unless no user was requested and none can be chosen; in that case the form is
 * requested again for the session user. Any error other than "0" shows a dialog that cannot be
 * cancelled and finishes the screen on OK.
 */
package com.module.hunanreg

import android.support.v7.app.AppCompatActivity
import com.lornenex.baselib.http.BaseResponse
import com.mivilia.tool.GsonUtils
import com.google.gson.JsonElement
import com.kongzue.dialog.v3.MessageDialog
import session.SessionUtil
import io.reactivex.functions.Consumer

class HnRegFormCallback<T>(private val toUid : String?, val presenter: HnRegActivityPresenter, any : Any) :
    Consumer<JsonElement> {
    override fun accept(t: JsonElement) {
        if (t.isJsonObject) {
            val obj = t.asJsonObject
            if (obj.get("error").asString == "0") {
                val data = obj.get("data")
                if (!data.isJsonNull) {
                    val bean = GsonUtils.getGson().fromJson(data, HNFromRspBean::class.java)
                    if (bean != null) {
                        // No user chosen and none to choose from: load the form for the current user
                        if (toUid == null && bean.select_user.isNullOrEmpty()) {
                            // The reload passes the session uid as toUid, so when that uid is
                            // non-null its response is shown instead of reloading again.
                            presenter.loadForm(SessionUtil.getUid())
                            return
                        }
                        presenter.boundView().showFormData(bean)
                    }
                }
            } else {
                val base = GsonUtils.getGson().fromJson(obj, BaseResponse::class.java)
                MessageDialog.show(presenter.boundView() as AppCompatActivity, "提示"
                    , base.message).setCancelable(false).setOkButton(
                    com.module.hunanreg.FinishActivityListener(
                        presenter
                    )
                )
            }
        }
    }

}
