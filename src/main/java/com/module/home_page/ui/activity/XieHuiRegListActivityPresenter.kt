/*
 * Loads the zone list page and hands the parsed result to the view. getData builds the request
 * map, sends it to a fixed endpoint, and reads the raw JSON response. showPage is called only when
 * the body is a JSON object whose error is "0" and whose data is non-null and parses.
 */
package com.module.home_page.ui.activity

import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.http.ResponseTransformers
import com.mivilia.Api
import com.mivilia.User
import com.mivilia.logRequestFailure
import com.mivilia.ignoreCompletion
import com.mivilia.tool.GsonUtils
import com.h.appointment.base.BaseLifePresenter
import com.module.home_page.model.XieHUiRsp
import com.lornenex.baselib.http.RetrofitClient

class XieHuiRegListActivityPresenter : BaseLifePresenter<XieHuiRegListView>() {

    fun getData() {
        LinkedHashMap<String, String>().apply {
            // uid is added only when User.user is set; otherwise the request goes out with an
            // empty map.
            if (User.user !=null){
                put("uid", User.getUidString())
            }

        }.also {
            // Success goes to the lambda below, failures to logRequestFailure and completion to
            // ignoreCompletion.
            RetrofitClient.getInstance().createService(Api::class.java).url("bw_api.php?mod=gcct&ac=golf_zone_list", it)
                .compose(ResponseTransformers.ioMainTransformer())
                .subscribe({

                    // A body that is not an object, a non-"0" error or a JsonNull data all end
                    // without calling showPage, so the page stays empty.
                    if (it.isJsonObject) {
                        it.asJsonObject.apply {
                            if (get("error").asString=="0") {

                                get("data").also { data ->
                                    if (!data.isJsonNull) {
                                        GsonUtils.getGson().fromJson(data, XieHUiRsp::class.java)?.also {
                                            v.showPage(it)
                                        }
                                    }
                                }

                            } else {
                                GsonUtils.getGson().fromJson(this, BaseResponse::class.java)
                            }
                        }
                    }

                }, logRequestFailure, ignoreCompletion)
        }

    }
}
