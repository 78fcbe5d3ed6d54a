/*
 * Drives a registration form screen against a remote API: loadRegForm fetches the form definition,
 * loadInfoFromIdcard looks up personal details for an ID number, and submitRegistration validates
 * the filled items and posts them as multipart parts. The presenter keeps userType, lastIdcard and
 * toUid between calls. setType should run before loadRegForm for the type to be sent, and
 * loadRegForm stores the target uid that the other two requests forward as to_uid. A response with
 * error "0" counts as success; other responses are parsed into BaseResponse and shown in dialogs,
 * and some dialog OK buttons finish the screen. The view is cast to AppCompatActivity or Activity
 * for dialogs and navigation.
 */
package com.module.hunanreg

import android.annotation.SuppressLint
import android.app.Activity
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.http.ResponseTransformers
import com.mivilia.Api
import com.mivilia.User
import com.mivilia.alipay.OrderPayDetailActivity
import com.mivilia.tool.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import com.h.appointment.base.BaseLifePresenter
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.lornenex.baselib.http.RetrofitClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import session.SessionUtil
import java.io.File

class HnRegNewActivityPresenter : BaseLifePresenter<HnRegView>() {

    /**
     * Sent as user_type on form load and on submit; changed only through setType.
     */
    private var userType: String = "1"
    /**
     * The ID number last queried, so a repeated value skips the lookup; starts empty.
     */
    private var lastIdcard: String = ""
    /**
     * Target user set by loadRegForm, null until then; later requests send it as to_uid when it is
     * non-null.
     */
    private var toUid: String? = null


    /**
     * Stores uid as toUid even when it is null, then requests the form, sending uid only for a
     * logged-in user. If no uid was passed and the form has no select_user entries, it does not
     * show the form but calls itself again with SessionUtil.getUid(), which then becomes toUid.
     * Otherwise the parsed HNFromRspBean goes to showFormData.
     */
    @SuppressLint("CheckResult")
    fun loadRegForm(uid: String? = null) {
        toUid = uid
        val params = mutableMapOf<String, String>()
        if (User.user != null) {
            params["uid"] = User.getUidString()
        }
        params["user_type"] = userType
        uid?.let { params["to_uid"] = uid }
        RetrofitClient.getInstance().createService(Api::class.java).url("bw_api.php?mod=hn_vip&ac=golf_reg_form", params)
                .compose(ResponseTransformers.ioMainTransformer())
                .subscribe({ element: JsonElement ->
                    if (element.isJsonObject) {
                        val asJsonObject = element.asJsonObject
                        // The error is compared as a string, so a numeric 0 in the JSON also
                        // matches, since asString yields "0".
                        if (asJsonObject["error"].asString == "0") {
                            val dataElement = asJsonObject["data"]
                            // A JSON null data field, or a null parse result, ends here silently
                            // with no view call and no dialog.
                            if (!dataElement.isJsonNull) {
                                val data = GsonUtils.getGson().fromJson(dataElement, HNFromRspBean::class.java)
                                if (data != null) {
                                    // without a target user and with no users to pick from, reload for the default uid
                                    if (uid == null && (data.select_user == null || data.select_user!!.isEmpty())) {
                                        loadRegForm(SessionUtil.getUid())
                                    } else {
                                        view.showFormData(data)
                                    }
                                }
                            }

                        } else {
                            val rsp: BaseResponse<*> = GsonUtils.getGson().fromJson(asJsonObject, BaseResponse::class.java)
                            // Error 666666 is handed to the view; any other error shows a
                            // non-cancelable dialog whose OK button closes the screen.
                            if (rsp.error == 666666) {
                                view.showErrorResponse(rsp)
                            } else {
                                MessageDialog.show((view as AppCompatActivity),
                                        "提示", rsp.message).
                                setCancelable(false).setOkButton(DismissClickListener(this))
                            }
                        }
                    }
                }, {
                    // Network or parsing failures also close the screen once the dialog is
                    // confirmed.
                    MessageDialog.show((view as AppCompatActivity),
                            "提示", it.message ?: "").
                    setCancelable(false).setOkButton(DismissClickListener(this))
                }, { })

    }

    /**
     * OK handler that finishes the Activity behind the presenter's view.
     */
    private class DismissClickListener(val presenter: HnRegNewActivityPresenter) : OnDialogButtonClickListener {
        override fun onClick(baseDialog: BaseDialog?, view: View?): Boolean {
            (presenter.view as Activity).finish()
            return false
        }

    }

    /**
     * lastIdcard is updated before the request, so a failed lookup is not retried for the same
     * number. Example: calls with A, A, B, A send three requests, and the second A is skipped.
     */
    fun loadInfoFromIdcard(idcard: String) {
        if (idcard == lastIdcard) {
            return
        }
        lastIdcard = idcard
        val params = mutableMapOf<String, String>()
        if (User.user != null) {
            params["uid"] = User.getUidString()
        }
        params["idcard"] = idcard
        // Uses the target from the most recent loadRegForm call.
        toUid?.let { params["to_uid"] = it }
        RetrofitClient.getInstance().createService(Api::class.java).url("bw_api.php?mod=system&ac=getInfoFromIDcard", params)
                .compose(ResponseTransformers.ioMainTransformer())
                .subscribe({ element: JsonElement ->
                    if (element.isJsonObject) {
                        val asJsonObject = element.asJsonObject
                        if (asJsonObject["error"].asString == "0") {
                            val dataElement = asJsonObject["data"]
                            if (!dataElement.isJsonNull) {
                                // Only the "info" object inside data reaches the view. Error
                                // responses and failures produce no visible reaction.
                                val data = GsonUtils.getGson().fromJson(dataElement, JsonElement::class.java)?.asJsonObject

                                data?.get("info")?.asJsonObject
                                        ?.let {
                                            (view as HnRegView).showPersonInfo(it)
                                        }
                            }
                        } else {
                            val rsp: BaseResponse<*> = GsonUtils.getGson().fromJson(asJsonObject, BaseResponse::class.java)
                        }
                    }
                }, { }, { })
    }

    /**
     * Shows progress first, and every early return hides it again before showing its message.
     */
    fun submitRegistration(data: List<HNItemBean>) {
        view.showProgress()
        // Any agreement item left unchecked blocks submission. The message is built from the
        // value_name and type_name of the first agreement item.
        val agreeItem = data.firstOrNull { it.type == "vip_agreement" && it.is_check == "N" }
        agreeItem?.let {
            view.hideProgress()
            val cc = data.firstOrNull { it.type == "vip_agreement" }
            MessageDialog.show(view as AppCompatActivity, "提示", "请先阅读并同意${cc?.value_name ?: ""}${cc?.type_name ?: ""}")
            return
        }

        // Required-field check over items with is_select "Y", skipping agreement and button items.
        // Text-like types need a non-empty value, and image types need either a picked photo or an
        // existing value. Only the first failing item is reported.
        for (key in data.indices) {
            var tInput = data[key]
            if (tInput.is_select == "Y" && tInput.type != "vip_agreement" && tInput.type != "button") {
                if (tInput.type == "input" || tInput.type == "select" || tInput.type == "code" || tInput.type == "date" || tInput.type == "select_one") {
                    if (tInput.value.isNullOrEmpty()) {
                        MessageDialog.show((view as AppCompatActivity), "提示", "${tInput.name_cn}不能为空")
                        view.hideProgress()
                        return
                    }
                }
                if (tInput.type == "img" || tInput.type == "img0") {
                    if (tInput.is_select == "Y") {
                        if (tInput.selectPhoto.isNullOrEmpty() && tInput.value.isNullOrEmpty()) {
                            MessageDialog.show((view as AppCompatActivity), "提示", "${tInput.name_cn}不能为空")
                            view.hideProgress()
                            return
                        }
                    }

                }
            }
        }
        // 构建请求参数
        val params = mutableMapOf<String, Any>()
        if (User.user != null) {
            params["uid"] = User.getUidString()
        }
        params["user_type"] = userType
        toUid?.let { params["to_uid"] = it }

        // Image items send a File only when a photo was picked, so an image with just a stored
        // value sends nothing. Text-like items send their value when it is non-null, and price2
        // sends its value, or an empty string, only when it is selected. A null name becomes the
        // key "", and a later item with the same name overwrites an earlier one.
        for (item in data) {
            if (item.type == "img" || item.type == "img0") {
                if (item.selectPhoto != null) {
                    params[item.name ?: ""] = File(item.selectPhoto!!)
                }
            } else if (item.type == "input" || item.type == "select" || item.type == "code" || item.type == "date" || item.type == "select_one") {
                item.value?.let { params[item.name ?: ""] = it }
            } else if (item.type == "price2") {
                if (item.is_select == "Y") {
                    params[item.name ?: ""] = item.value ?: ""
                }
            }
        }

        val mss = MultipartBody.Builder()
        // Files become file parts named after the file, and strings become plain form fields.
        // Values of any other type would be dropped, though only these two are put in the map
        // above.
        for ((k, v) in params) {
            if (v is File) {
                val reqfile = RequestBody.create(MediaType.parse("multipart/form-data"), v)
                mss.addFormDataPart(k, v.name ?: "", reqfile)
            } else if (v is String) {
                mss.addFormDataPart(k, v)
            }
        }
        val api = RetrofitClient.getInstance().createService(Api::class.java)
        api.url("bw_api.php?mod=hn_vip&ac=golf_reg_action", mss.build().parts())
                .compose(ResponseTransformers.ioMainTransformer())
                .subscribe({ element: JsonElement ->
                    if (element.isJsonObject) {
                        val asJsonObject = element.asJsonObject
                        // Success with non-null data only hides progress: no dialog is shown and
                        // the screen stays open.
                        if (asJsonObject["error"].asString == "0") {
                            val dataElement = asJsonObject["data"]
                            if (!dataElement.isJsonNull) {
                                val data = GsonUtils.getGson().fromJson(dataElement, HNPostRsp::class.java)
                                (view as HnRegView).hideProgress()
                                return@subscribe
                            }
                        }
                        // Reached for any non-"0" error, or for error "0" with null data.
                        val rsp: BaseResponse<*> = GsonUtils.getGson().fromJson(asJsonObject, BaseResponse::class.java)
                        view.hideProgress()
                        // Any error other than 9 gets a dialog whose OK button closes the screen
                        // only when the error is 0.
                        if (rsp.error != 9) {
                            val showDialog = MessageDialog.show(view as AppCompatActivity, "提示", rsp.message)
                            showDialog.setOkButton(ResultDialogListener(rsp, this@HnRegNewActivityPresenter))
                        } else {
                            // error 9 carries the order to pay for
                            val crr = rsp.data as LinkedTreeMap<*, *>
                            // rsp.data must be a map holding order_number; its string form opens
                            // the payment screen.
                            OrderPayDetailActivity.startOrderPayActivity((view as Activity), crr["order_number"].toString())
                        }
                    }
                }, {
                    // Failure hides progress and shows the message, but the screen stays open.
                    view.hideProgress()
                    MessageDialog.show(view as AppCompatActivity, "提示", it.message ?: "")
                }, { })
    }

    /**
     * Affects only later loadRegForm and submitRegistration calls.
     */
    fun setType(type: String) {
        userType = type
    }

    /**
     * Finishes the screen on OK only when the captured response's error is 0.
     */
    private class ResultDialogListener(val rsp: BaseResponse<*>, val presenter: HnRegNewActivityPresenter) :
            OnDialogButtonClickListener {
        override fun onClick(baseDialog: BaseDialog?, view: View?): Boolean {
            if (rsp.error == 0) {
                (presenter.view as Activity).finish()
            }
            return false
        }

    }

}
