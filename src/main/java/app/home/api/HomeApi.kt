/*
 * Retrofit endpoints for the home page: ad dialogs, top banners and the main list. Each is a
 * form-encoded POST whose body is the caller's map.
 */
package app.home.api

import com.lornenex.baselib.http.BaseResponse
import com.module.appraiser.model.HomePageAdDialogRsp
import com.module.home_page.model.HomeBannerRsp
import com.module.home_page.model.HomeMainListRsp
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * All three calls hit bw_api.php and differ only in the query string; the two ad calls return
 * lists, while the main list returns one object.
 */
interface HomeApi {

    //APP首页广告弹出
    @FormUrlEncoded
    @POST("bw_api.php?mod=ad&ac=ad&page=app_index_ad&apptype=all")
    fun fetchAdDialogs(@FieldMap map: Map<String, String>): Observable<BaseResponse<List<HomePageAdDialogRsp>>>

    //APP首页广告
    @FormUrlEncoded
    @POST("bw_api.php?mod=ad&ac=ad&page=app_index_top&apptype=all")
    fun fetchBanners(@FieldMap map: Map<String, String>): Observable<BaseResponse<List<HomeBannerRsp>>>

    //首页主数据列表
    @FormUrlEncoded
	@POST("bw_api.php?mod=index&ac=index")
    fun fetchMainList(@FieldMap map: Map<String, String>): Observable<BaseResponse<HomeMainListRsp>>
}
