package app.appraiser.api

import com.lornenex.baselib.http.BaseResponse
import com.module.appraiser.model.AppraiserListRsp
import com.module.appraiser.model.ApprsiserPayRsp
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Appraiser annual-review endpoints (the "kaopingyuan_nianshen_index" screen).
 */
interface AdApi {

    //考评员年审列表
    @FormUrlEncoded
    @POST("bw_api.php?mod=kaopingyuan&ac=nianshen_index")
    fun queryAppraiser(@FieldMap map: Map<String, String>): Observable<BaseResponse<AppraiserListRsp>>

    //考评员年审缴费
    @FormUrlEncoded
    @POST("bw_api.php?mod=kaopingyuan&ac=nianshen_pay")
    fun payAppraiser(@FieldMap map: Map<String, String>): Observable<BaseResponse<ApprsiserPayRsp>>
}
