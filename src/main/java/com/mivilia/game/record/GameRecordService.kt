/*
 * Declares the Retrofit POST that returns one page of game records wrapped in BaseResponse. The
 * caller builds the form body it takes.
 */
package com.mivilia.game.record

import com.lornenex.baselib.http.BaseResponse
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface GameRecordService {

    @POST("bw_api.php?mod=score&ac=event_log_list&no_token=1")
    fun getGameRecordDatas(@Body body: RequestBody): Flowable<BaseResponse<MutableList<GameRecordItemBean>>>
}
