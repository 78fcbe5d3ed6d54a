/*
 * Declares the Retrofit endpoints that YoungsterPresenter calls. All of them are POSTs to
 * bw_api.php, with the module and action fixed in the query string. Most send a form-encoded field
 * map, while the two save calls send multipart parts instead. Each returns an RxJava Observable of
 * a BaseResponse that wraps a typed payload, which callers unwrap with
 * ResponseTransformers.handleResponse.
 */
package app.ixreria.api

import com.lornenex.baselib.http.BaseResponse
import com.module.feedback.model.FeedBacksRsp
import com.module.ixreria.model.CityRsp
import com.module.ixreria.model.NationalityRsp
import com.module.ixreria.model.ProvinceRsp
import com.module.ixreria.model.TopPicRsp
import com.module.ixreria.model.YoungsterRegisterSaveRsp

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface YoungsterApi{

    @FormUrlEncoded
    @POST("bw_api.php?mod=feedback&ac=feedback_list")
    fun getFeedbackList(@FieldMap map: Map<String, String>): Observable<BaseResponse<FeedBacksRsp>>

    @FormUrlEncoded
    @POST("bw_api.php?mod=qingshaonian&ac=get_province")
    fun getProvince(@FieldMap map: Map<String, String>): Observable<BaseResponse<ProvinceRsp>>

    /**
     * Unlike the other endpoints, this payload is a list of TopPicRsp items rather than a single
     * object.
     */
    @FormUrlEncoded
    @POST("bw_api.php?mod=ad&ac=ad&page=qingshao_reg_top_ad")
    fun getTopPics(@FieldMap map: Map<String, String>): Observable<BaseResponse<List<TopPicRsp>>>

    /**
     * The payload is typed Any, so callers can only tell whether a reply arrived, not read any
     * structure from it.
     */
    @FormUrlEncoded
    @POST("bw_api.php?mod=qingshaonian&ac=get_captcha")
    fun getCaptcha(@FieldMap map: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("bw_api.php?mod=qingshaonian&ac=get_city")
    fun getCity(@FieldMap map: Map<String, String>): Observable<BaseResponse<CityRsp>>

    /**
     * JvmSuppressWildcards keeps the Java parameter type as Map<String, RequestBody> instead of a
     * wildcard type, which Retrofit's parameter handling does not accept for part maps.
     */
    @Multipart
    @POST("bw_api.php?mod=qingshaonian&ac=qingshaonian_add_action")
    fun saveYoungster(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Observable<BaseResponse<YoungsterRegisterSaveRsp>>

    @Multipart
    @POST("bw_api.php?mod=qingshaonian&ac=foreign_add_action")
    fun saveForeignYoungster(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Observable<BaseResponse<YoungsterRegisterSaveRsp>>

    /**
     * This query string also carries no_token=1 next to the module and action.
     */
    @FormUrlEncoded
    @POST("bw_api.php?no_token=1&mod=register_email_msg&ac=send_msg")
    fun sendRegisterEmailCode(@FieldMap map: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("bw_api.php?mod=qingshaonian&ac=get_foreign")
    fun getForeignNationality(@FieldMap map: Map<String, String>): Observable<BaseResponse<NationalityRsp>>

}
