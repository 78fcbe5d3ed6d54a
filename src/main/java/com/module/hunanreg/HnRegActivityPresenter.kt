/*
 * Presenter that calls the registration endpoints and drives the bound view. It keeps two values
 * across calls: type, set by the activity before the first load, and toUid, the user the form is
 * for, stored by each loadForm and then sent as to_uid with lookups and submissions. Form loads
 * are answered by HnRegFormCallback; lookups and submissions parse their responses inline, where
 * error 0 means success.
 */
package com.module.hunanreg

import android.app.Activity
import android.support.v7.app.AppCompatActivity
import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.http.ResponseTransformers
import com.mivilia.Api
import com.mivilia.User
import com.mivilia.alipay.OrderPayDetailActivity
import com.mivilia.tool.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import com.h.appointment.base.BaseLifePresenter
import com.kongzue.dialog.v3.MessageDialog
import com.lornenex.baselib.http.RetrofitClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.functions.Consumer
import java.io.File

class HnRegActivityPresenter : BaseLifePresenter<HnRegLegacyView>() {
    /**
     * Sent as user_type on form loads and submissions; setType replaces it.
     */
    private var type: String = "1"
    /**
     * Stays null until loadForm gets a uid; a later loadForm with no argument clears it again.
     */
    private var toUid: String? = null

    // Gives the callbacks and dialog listeners outside this class access to the attached view
    fun boundView(): HnRegLegacyView = v

    fun loadForm(toUid : String? = null) {
        this.toUid =toUid
        val map = LinkedHashMap<String, String>()
        // uid is sent only when someone is logged in.
        if (User.user != null) {
            val uid =  User.getUidString()
            map["uid"] = uid
        }
        map["user_type"] = type
        if (toUid != null) {
            map["to_uid"] = toUid
        }
        // The error and completion handlers are empty, so a failed load shows nothing.
        RetrofitClient.getInstance().createService(Api::class.java)
            .url("bw_api.php?mod=gcct&ac=golf_reg_form", map)
            .compose(ResponseTransformers.ioMainTransformer())
            .subscribe(HnRegFormCallback<JsonElement>(toUid, this, this), { }, { })
    }

    fun queryIdCardInfo(idcard : String) {
        val map = LinkedHashMap<String, String>()
        if (User.user != null) {
            val uid =  User.getUidString()
            map["uid"] = uid
        }
        map["idcard"] = idcard
        // Copied to a local so the null check holds for the map assignment.
        val toUid = toUid
        if (toUid != null) {
            map["to_uid"] = toUid
        }
        RetrofitClient.getInstance().createService(Api::class.java)
            .url("bw_api.php?mod=system&ac=getInfoFromIDcard", map)
            .compose(ResponseTransformers.ioMainTransformer())
            .subscribe(object: Consumer<JsonElement> {
                override fun accept(t: JsonElement) {
                    if (t.isJsonObject) {
                        val obj = t.asJsonObject
                        // Only error "0" with non-null data holding an info object reaches
                        // showPersonInfo; any other response updates nothing.
                        if (obj.get("error").asString == "0") {
                            val data = obj.get("data")
                            if (!data.isJsonNull) {
                                val bean = GsonUtils.getGson().fromJson(data, JsonElement::class.java)
                                val infoObj = bean?.asJsonObject
                                val info = infoObj?.get("info")
                                info?.asJsonObject?.apply {
                                    v.showPersonInfo(this)
                                }
                            }
                        } else {
                            val base = GsonUtils.getGson().fromJson(obj, BaseResponse::class.java)
                        }
                    }
                }
            }, { }, { })
    }

    fun submitForm(data : MutableList<HNItemBean>) {
        // The progress indicator is hidden in the success callback, or in the error callback,
        // which shows the failure's message.
        v.showProgress()
        val map = LinkedHashMap<String, Any>()
        if (User.user != null) {
            val uid =  User.getUidString()
            map["uid"] = uid
        }
        map["user_type"] = type
        val toUid = toUid
        if (toUid != null) {
            map["to_uid"] = toUid
        }
        // Image items add a File from selectPhoto, the listed input kinds add value, and other
        // types or items missing that field are skipped; a later item with the same name
        // overwrites the earlier entry.
        for (item in data) {
            if (item.type == "img" || item.type == "img0") {
                val url = item.selectPhoto ?: continue
                map[item.name ?: ""] = File(url)
            } else if (item.type == "input" || item.type == "select" || item.type == "code" || item.type == "date") {
                map[item.name ?: ""] = item.value ?: continue
            }
        }
        // Entries become parts in map order: a File becomes a file part, so name photo with path
        // /sdcard/a.jpg gives part photo with file name a.jpg; a String becomes a plain field.
        val builder = MultipartBody.Builder()
        for ((key, value) in map) {
            if (value is File) {
                val requestBody =
                        RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            value// 创建RequestBody
                        )
                builder.addFormDataPart(key, value.name ?: "", requestBody)
            } else if (value is String) {
                builder.addFormDataPart(key, value)
            }
        }
        RetrofitClient.getInstance().createService(Api::class.java)
            .url("bw_api.php?mod=gcct&ac=golf_reg_action", builder.build().parts())
            .compose(ResponseTransformers.ioMainTransformer())
            .subscribe(object: Consumer<JsonElement> {
                override fun accept(t: JsonElement) {
                    if (t.isJsonObject) {
                        val obj = t.asJsonObject
                        // Success needs error "0" and non-null data; error "0" with null data
                        // falls through to the dialog below, whose listener then closes the screen
                        // because error is 0.
                        if (obj.get("error").asString == "0") {
                            val data = obj.get("data")
                            if (!data.isJsonNull) {
                                val bean = GsonUtils.getGson().fromJson(data, HNPostRsp::class.java)
                                v.hideProgress()
                                return
                            }
                        }
                        val base = GsonUtils.getGson().fromJson(obj, BaseResponse::class.java)
                        v.hideProgress()
                        // Error 9 opens payment for order_number in data; the cast relies on Gson
                        // reading an untyped object as a LinkedTreeMap.
                        if (base.error == 9) {
                            val data = base.data as LinkedTreeMap<String, Any?>
                            OrderPayDetailActivity.startOrderPayActivity(v as Activity, data.get("order_number").toString())
                        } else {
                            // For any other error the message is shown, and ErrorDialogListener
                            // decides on OK whether the screen closes.
                            MessageDialog.show(v as AppCompatActivity, "提示"
                                , base.message).setOkButton(
                                com.module.hunanreg.ErrorDialogListener(
                                    base,
                                    this@HnRegActivityPresenter
                                )
                            )
                        }
                    }
                }
            }, {
                // A failed request also ends the progress indicator and shows the throwable's
                // message.
                v.hideProgress()
                MessageDialog.show(v as AppCompatActivity, "提示", it.message ?: "")
            }, { })
    }

    /**
     * Must be called before loadForm and submitForm, which both read type.
     */
    fun setType(type: String) {
        this.type = type
    }

}
