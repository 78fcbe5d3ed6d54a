/*
 * Top-level helpers for this package: two statistics reporters, generic form and multipart request
 * wrappers, a two-column province and city picker, and a builder that puts an image before a line
 * of text. Every request takes a Map or a list of parts, calls Api.url through RetrofitClient and
 * applies ResponseTransformers.ioMainTransformer before subscribing. Replies are read as a JSON
 * object whose "error" field equals "0" on success and whose "data" field holds the payload. post
 * and postPart turn that reply into calls to their suc or fail lambdas.
 */
package com.mivilia

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.lornenex.baselib.BaseApplication
import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.http.ResponseTransformers
import com.mivilia.tool.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.module.hunanreg.TypeMoreBean
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.io.File
import app.picker.OptionsPicker
import com.mivilia.tool.phoneTool
import com.lornenex.baselib.http.RetrofitClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Top-level mutable flag that any code in the process can read or change; it starts as true.
 */
var isShowComment = true
/**
 * 点击统计
 */
fun postClickEventToServer(equipment_type: String, rd: String) {
    // The uid entry is added only while User.user is non-null, so anonymous clicks are sent
    // without a uid key.
    val initData = mutableMapOf<String, String>()
    User.user?.run {
        initData["uid"] = User.getUidString()
    }
    initData["os"] = "0"
    initData["osv"] = Build.VERSION.RELEASE
    initData["androidId"] = phoneTool.IMEI(BaseApplication.getContext())
    initData["equipment_type"] = equipment_type
    initData["rd"] = rd
    (RetrofitClient.getInstance().createService(Api::class.java).url("/default.php?g=api&m=ctrData&a=DzCtrClickData", initData))
        .compose(ResponseTransformers.ioMainTransformer()).subscribe({
            if (it.isJsonObject) {
                val jsonObj = it.asJsonObject
                // Only the exact string "0" in "error" takes this branch; any other value,
                // including "00", goes to the else branch.
                if (jsonObj["error"].asString == "0") {
                    val data = jsonObj["data"]
                    if (!data.isJsonNull) {
                        GsonUtils.getGson().fromJson(data, JsonElement::class.java)
                    }
                } else
                    GsonUtils.getGson().fromJson<BaseResponse<Any>>(jsonObj, BaseResponse::class.java)
            }

        }, {
            it.printStackTrace()
        }, {

        })
}
/**
 * 浏览数统计
 */
fun postEventToServer(equipment_type: String?) {
    // A null type returns before any map is built or request is sent.
    if (equipment_type == null) return
    val initData = mutableMapOf<String, String>()
    User.user?.run {
        initData["uid"] = User.getUidString()
    }
    initData["os"] = "0"
    initData["osv"] = Build.VERSION.RELEASE
    initData["androidId"] = phoneTool.IMEI(BaseApplication.getContext())

    initData["equipment_type"] = equipment_type
    (RetrofitClient.getInstance().createService(Api::class.java).url("/default.php?g=api&m=ctrData&a=DzCtrData", initData))
        .compose(ResponseTransformers.ioMainTransformer()).subscribe({
            if (it.isJsonObject) {
                val jsonObj = it.asJsonObject
                if (jsonObj["error"].asString == "0") {
                    val data = jsonObj["data"]
                    if (!data.isJsonNull) {
                        GsonUtils.getGson().fromJson(data, JsonElement::class.java)
                    }
                } else
                    GsonUtils.getGson().fromJson<BaseResponse<Any>>(jsonObj, BaseResponse::class.java)
            }

        }, {
            it.printStackTrace()
        }, {

        })
}


/**
 * The receiver string is the request path; T is the class that "data" is parsed into, taken from
 * the reified type.
 */
inline fun <reified T> String.post(
    crossinline initData: MutableMap<String, String>.() -> Unit = { },
    crossinline fail: (BaseResponse<Any>) -> Unit = { _ -> },
    crossinline suc: (T?) -> Unit = { _ -> }
) = (RetrofitClient.getInstance()
    .createService(Api::class.java).url(this, mutableMapOf<String, String>().apply {
        // uid is put before initData runs, so a caller that writes its own "uid" key replaces this
        // one.
        User.user?.let {
            put("uid", User.getUidString())
        }
        initData()
    }))
    .compose(ResponseTransformers.ioMainTransformer()).subscribe({
        // A reply that is not a JSON object calls neither suc nor fail.
        if (it.isJsonObject) {
            val jsonObj = it.asJsonObject
            if (jsonObj["error"].asString == "0") {
                val data = jsonObj["data"]
                // A JSON null "data" still counts as success and reaches suc as null instead of
                // being parsed.
                if (data.isJsonNull) {
                    suc(null)
                    return@subscribe
                }
                // T::class.java carries no type arguments, so for a generic T such as List the
                // inner elements are not parsed into a specific element class.
                suc(GsonUtils.getGson().fromJson<T>(data, T::class.java))
            } else
                fail(GsonUtils.getGson().fromJson<BaseResponse<Any>>(
                    jsonObj, BaseResponse::class.java
                ))
        }

    }, {
        // Network and parse errors are logged and reported through fail.
        it.printStackTrace()
        // The BaseResponse is parsed from an empty JSON object, so none of its fields come from
        // the server.
        fail(GsonUtils.getGson().fromJson<BaseResponse<Any>>(JsonObject(), BaseResponse::class.java))
    }, {

    })

inline fun <reified T> String.postPart(
    crossinline initData: MutableMap<String, Any>.() -> Unit = { },
    crossinline fail: (BaseResponse<Any>) -> Unit = { _ -> },
    crossinline suc: (T?) -> Unit = { _ -> }
) = (RetrofitClient.getInstance().createService(Api::class.java).url(

    this
    ,
    MultipartBody.Builder().apply {
        // The map is built the same way as in post, with uid first and caller entries after, then
        // each entry is turned into a multipart part.
        mutableMapOf<String, Any>().apply {
            User.user?.let {
                put("uid", User.getUidString())
            }
            initData()
        }.forEach()
        {
            // A File value becomes a file part with the file name and a multipart/form-data body.
            // A String becomes a plain text field, and values of any other type are left out.
            if (it.value is File) {
                val fileToUpload = (it.value as File)
                val requestBody: RequestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), fileToUpload)
                addFormDataPart(it.key, fileToUpload.name ?: "", requestBody)
            } else if (it.value is String) {
                addFormDataPart(it.key, it.value as String)
            }
        }
    }.build().parts()
)
    .compose(ResponseTransformers.ioMainTransformer()))
    .subscribe({
        if (it.isJsonObject) {
            val jsonObj = it.asJsonObject
            val data = jsonObj["data"]
            // Unlike post, a null "data" on success goes to fail, so suc here never receives null
            // from a successful reply.
            if (jsonObj["error"].asString == "0" && !data.isJsonNull) {
                suc(GsonUtils.getGson().fromJson<T>(data, T::class.java))
            } else
                fail(GsonUtils.getGson().fromJson<BaseResponse<Any>>(
                    jsonObj, BaseResponse::class.java
                ))
        }
    }, {
        // Network and parse errors are logged and reported through fail, as in post.
        it.printStackTrace()
        fail(GsonUtils.getGson().fromJson<BaseResponse<Any>>(JsonObject(), BaseResponse::class.java))
    }, {

    })


fun Context.selectProvenceAndCity(
    citys: MutableList<TypeMoreBean>,
    suc: (String, String) -> Unit
) {

//    选择省份和城市
    var pvOptions: OptionsPicker<Any>? = null
    // The first column holds one entry per province; a null name is shown as an empty string.
    val options1Items = citys.map { it.name ?: "" }.toMutableList()

    // The second column starts with the first province's cities. citys.first() throws when the
    // list is empty, so callers must pass at least one province.
    val options2Items = citys.first().sub?.map { it.name ?: "" }?.toMutableList() ?: mutableListOf()

    // Holds the last selected province index, so the city column is rebuilt only when the province
    // changes, not on every scroll of the city column.
    var oldProv = 0
    pvOptions =
        OptionsPickerBuilder(this) { options1, option2, _, _ ->
            //返回的分别是三个级别的选中位置

            val provence = citys[options1].name ?: ""

            // getOrNull gives an empty city when the province has no sub list or the index is out
            // of range.
            val city = citys[options1].sub?.getOrNull(option2)?.name ?: ""
            suc(provence, city)
        }.setSubmitText("确定") //确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setOptionsSelectChangeListener { options1, option2, options3 ->

                if (options1 != oldProv) {
                    oldProv = options1
                    options2Items.clear()
                    options2Items.addAll(
                        citys.getOrNull(options1)?.sub?.map { it.name ?: "" } ?: mutableListOf())
                    // Copies of both lists are passed, then the first column is put back on the
                    // new province index.
                    pvOptions?.setPicker(
                        options1Items.toList(), options2Items.toList(), null)
                    pvOptions?.setCurrentItem(oldProv)
                }
            }.build<Any>()
    pvOptions.setPicker(options1Items.toList(), options2Items.toList(), null) //二级选择器
    pvOptions.setCyclic(false)
    pvOptions.setOnResultListener {

    }
    pvOptions.show()

}

fun setLeftImageText(
    text: String?,
    drawables: Drawable,
    width: Float,
    heigth: Float, topLine: Float = 0f
): SpannableStringBuilder? {
    val stringBuilder = SpannableStringBuilder()
    // The "0" is a placeholder that the ImageSpan covers, and the space separates the image from
    // the text.
    stringBuilder.append("0 ")
    stringBuilder.append(text)
    // The image is drawn from y = topLine to y = heigth; for example, topLine 2 and heigth 20 give
    // an image 18 pixels tall.
    drawables.setBounds(0, topLine.toInt(), width.toInt(), heigth.toInt())//设置边界
    // The span covers only index 0, so the placeholder is shown as the image and the text stays
    // plain.
    stringBuilder.setSpan(ImageSpan(drawables, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return stringBuilder
}
