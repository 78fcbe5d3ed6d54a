/*
 * Declares the Retrofit call that stores a location for a user.
 */
package app.location.api

import com.lornenex.baselib.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * no_token=1 sits in the fixed query string, the caller's map becomes the form body, and the
 * result is typed BaseResponse<Any>.
 */
interface LocationApi {

    //添加地址
    @FormUrlEncoded
    @POST("bw_api.php?no_token=1&mod=user_center&ac=location_add_action")
    fun addLocation(@FieldMap map: Map<String, String>): Observable<BaseResponse<Any>>
}
