/*
 * Declares two Retrofit POST calls that take the full request URL at call time and emit the reply
 * as a JSON tree through an RxJava Observable.
 */
package com.mivilia

import com.google.gson.JsonElement
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface Api {

    /**
     * Each map entry is sent as one form-encoded field.
     */
    @FormUrlEncoded
    @POST
    fun url(@Url url: String, @FieldMap map: Map<String, String>): Observable<JsonElement>

    /**
     * Each MultipartBody.Part is built by the caller and sent in list order.
     */
    @Multipart
    @POST
    fun url(@Url url: String, @Part list: MutableList<MultipartBody.Part>): Observable<JsonElement>
}
