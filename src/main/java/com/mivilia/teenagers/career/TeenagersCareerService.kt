package com.mivilia.teenagers.career

import com.lornenex.baselib.http.BaseResponse
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *Describe : 青少年 生涯 Service
 */
interface TeenagersCareerService{
    /**
     * 青少年生涯数据
     */
    @POST("bw_api.php?mod=user&ac=qingshao_shengya&no_token=1")
    fun getTeenagersCareerData(@Body body: RequestBody): Flowable<BaseResponse<TeenagersCareerBean>>

}
