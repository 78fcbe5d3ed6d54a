/*
 * Retrofit endpoints that POST form-encoded fields to fixed paths on the client's base URL. They
 * return RxJava Observables of BaseResponse-wrapped models.
 */
package user.space.api

import com.lornenex.baselib.http.BaseResponse
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.VipOrgRsp
import com.module.user_space.model.VipOrgTopBannerRsp
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each method sends every entry of params as one form field, while the query in each path stays
 * fixed.
 */
interface OrgApi {
    //选手所属机构展示
    @FormUrlEncoded
    @POST("bw_api.php?mod=gcct&ac=jigou_school_show")
    fun getSchoolShow(@FieldMap params: Map<String, String>): Observable<BaseResponse<OrgShowRsp>>

    //组织首页广告
    @FormUrlEncoded
    @POST("bw_api.php?mod=gcct&ac=gcct_index_top_ad")
    fun getTopBanner(@FieldMap params: Map<String, String>): Observable<BaseResponse<VipOrgTopBannerRsp>>

    /**
     * Shares OrgShowRsp as its body type with getSchoolShow and getRecommendedCoaches, so all
     * three replies are parsed into the same model.
     */
    @FormUrlEncoded
    @POST("bw_api.php?mod=gcct&ac=zhaosheng_news")
    fun getEnrollmentNews(@FieldMap params: Map<String, String>): Observable<BaseResponse<OrgShowRsp>>

    @FormUrlEncoded
    @POST("bw_api.php?mod=gcct&ac=coach_teacher_tuijian")
    fun getRecommendedCoaches(@FieldMap params: Map<String, String>): Observable<BaseResponse<OrgShowRsp>>

    //机构广告
    @FormUrlEncoded
    @POST("bw_api.php?mod=gcct&ac=gcct_index")
    fun getVipOrgIndex(@FieldMap params: Map<String, String>): Observable<BaseResponse<VipOrgRsp>>
}
