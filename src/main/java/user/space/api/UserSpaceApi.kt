/*
 * Retrofit endpoints for a personal space, each a POST whose path carries a fixed query. Every
 * method returns an RxJava Observable of BaseResponse around the model the reply is parsed into,
 * with Any used where the caller only needs the outcome. Form-encoded methods send each params
 * entry as a field. Multipart methods send a PartMap of RequestBody text parts followed by one or
 * two file parts. Paths start with either bw_api.php or default.php, and both are resolved against
 * the client's base URL.
 */
package user.space.api

import com.lornenex.baselib.http.BaseResponse
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.AuthListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.CoachListRsp
import com.module.user_space.model.CourseListRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.LevelOrgListRsp
import com.module.user_space.model.OrgAuthListRsp
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.OrgVideoListRsp
import com.module.user_space.model.PhotoListRsp
import com.module.user_space.model.SkillLevelListRsp
import com.module.user_space.model.SpaceUserDataRsp
import com.module.user_space.model.VideoListRsp
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface UserSpaceApi {
    //运动圈个人空间信息
    @FormUrlEncoded
    @POST("bw_api.php?mod=user_center&ac=index2")
    fun getSpaceUserData(@FieldMap params: Map<String, String>): Observable<BaseResponse<SpaceUserDataRsp>>

    //组织个人空间信息
    @FormUrlEncoded
    @POST("bw_api.php?mod=user_center&ac=index")
    fun getOrgUserSpace(@FieldMap params: Map<String, String>): Observable<BaseResponse<OrgUserSpaceRsp>>

    //运动圈个人空间-认证信息
    @FormUrlEncoded
    @POST("bw_api.php?mod=user_center&ac=renzheng_list")
    fun getAuthList(@FieldMap params: Map<String, String>): Observable<BaseResponse<AuthListRsp>>

    //运动圈个人空间-等级信息
    @FormUrlEncoded
    @POST("bw_api.php?mod=rank&ac=jineng_dengji_rank")
    fun getSkillLevelRank(@FieldMap params: Map<String, String>): Observable<BaseResponse<SkillLevelListRsp>>

    //运动圈个人空间-机构信息
    @FormUrlEncoded
    @POST("bw_api.php?mod=rank&ac=jineng_dengji_unit")
    fun getLevelOrgList(@FieldMap params: Map<String, String>): Observable<BaseResponse<LevelOrgListRsp>>

    //运动圈个人空间-比赛积分
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=jifensai")
    fun getJiFenSaiList(@FieldMap params: Map<String, String>): Observable<BaseResponse<JiFenSaiListRsp>>

    //运动圈个人空间-比赛积分of机构
    @FormUrlEncoded
    @POST("bw_api.php?mod=leaderboard_hunan&ac=issue_usergroup_list")
    fun getIssueUserGroupList(@FieldMap params: Map<String, String>): Observable<BaseResponse<JiFenSaiListRsp>>

    //运动圈个人空间-比赛积分of个人
    @FormUrlEncoded
    @POST("bw_api.php?mod=leaderboard_hunan&ac=issue_userevent_list")
    fun getJiFenSaiEventList(@FieldMap params: Map<String, String>): Observable<BaseResponse<JiFenSaiListRsp>>

    //运动圈个人空间- 模板状态(1普通模板，2教练模板)
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=user_my")
    fun getCoachList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<CoachListRsp>>>

    //运动圈个人空间- 改变模板
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=user_my_delete")
    fun deleteUserMy(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //运动圈个人空间- 改变模板
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=user_my_add")
    fun addUserMy(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //运动圈个人空间- 一级机构和二级机构列表
    @FormUrlEncoded
    @POST("default.php?g=api&m=user&a=tjlm_ydy")
    fun getAthletesList(@FieldMap params: Map<String, String>): Observable<BaseResponse<AthletesListRsp>>

    //运动圈个人空间- 获取认证信息列表
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=rongyu_list")
    fun getHonorList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<OrgAuthListRsp>>>

    //运动圈个人空间- 为个人空间添加认证信息
    @Multipart
    @POST("bw_api.php?mod=user_center&ac=renzheng_add")
    fun addAuth(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Observable<BaseResponse<Any>>

    //运动圈个人空间- 删除认证信息
    @FormUrlEncoded
    @POST("bw_api.php?mod=user_center&ac=renzheng_delete")
    fun deleteAuth(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //运动圈个人空间- 添加认证信息
    @Multipart
    @POST("bw_api.php?mod=user&ac=rongyu_add")
    fun addHonor(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Observable<BaseResponse<Any>>

    //运动圈个人空间- 删除荣誉信息
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=rongyu_delete")
    fun deleteHonor(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //运动圈个人空间- 获取图片列表
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=photo_list")
    fun getPhotoList(@FieldMap params: Map<String, String>): Observable<BaseResponse<PhotoListRsp>>

    //运动圈个人空间- 获取图片列表（获取机构首页图片）
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=photo_list")
    fun getOrgPicList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<OrgPicListRsp>>>

    //运动圈个人空间- 删除图片
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=photo_delete")
    fun deletePhoto(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //运动圈个人空间- 获取视频列表
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=user_video")
    fun getVideoList(@FieldMap params: Map<String, String>): Observable<BaseResponse<VideoListRsp>>

    //运动圈个人空间- 获取视频列表（获取机构首页视频）
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=user_video")
    fun getOrgVideoList(@FieldMap params: Map<String, String>): Observable<BaseResponse<OrgVideoListRsp>>

    //运动圈个人空间- 添加视频
    @Multipart
    @POST("bw_api.php?mod=user&ac=user_video_add")
    fun addVideoWithCover(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part videoData: MultipartBody.Part,@Part picData: MultipartBody.Part): Observable<BaseResponse<Any>>

    //运动圈个人空间- 添加视频
    @Multipart
    @POST("bw_api.php?mod=user&ac=user_video_add")
    fun addVideoWithFilePic(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part, @Part filePic: MultipartBody.Part): Observable<BaseResponse<Any>>

    //运动圈个人空间- 添加视频封面
    @Multipart
    @POST("bw_api.php?mod=user&ac=user_video_add")
    fun addVideoCover(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part picData: MultipartBody.Part): Observable<BaseResponse<Any>>

    //运动圈个人空间- 删除视频
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=user_video_delete")
    fun deleteVideo(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //运动圈个人空间- 获取课程列表
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=kecheng_list")
    fun getCourseList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<CourseListRsp>>>

    //运动圈个人空间- 删除课程信息
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=kecheng_delete")
    fun deleteCourse(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //运动圈个人空间- 上传图片
    @Multipart
    @POST("bw_api.php?mod=user&ac=photo_add")
    fun uploadPhoto(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Observable<BaseResponse<Any>>

    //删除图片
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=photo_delete")
    fun removePhoto(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //添加图片
    @Multipart
    @POST("bw_api.php?mod=user&ac=photo_add")
    fun addPhoto(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Observable<BaseResponse<Any>>

    /**
     * Posts to the same user_video_delete path as deleteVideo but declares PhotoListRsp instead of
     * Any, so the reply is parsed into that model. In the same way, deletePhoto and removePhoto
     * share one path and signature, as do uploadPhoto and addPhoto. deleteUserMy and addUserMy
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("bw_api.php?mod=user&ac=user_video_delete")
    fun getVideoListWithDelete(@FieldMap params: Map<String, String>): Observable<BaseResponse<PhotoListRsp>>

    //机构的比赛积分排行
    @FormUrlEncoded
    @POST("bw_api.php?mod=score&ac=qiuyuan_score_list")
    fun getPlayerScoreList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<EventCardListRsp>>>

    //机构的比赛积分详情
    @FormUrlEncoded
    @POST("default.php?g=api&m=cga&a=cga_rank_detail")
    fun getCardDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<CardDetailRsp>>
}
