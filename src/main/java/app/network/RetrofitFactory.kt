/*
 * Lazily builds one shared Retrofit instance and the OkHttpClient beneath it, both held in
 * companion fields and reused after the first call. getRetrofit is the only public entry: on first
 * use it builds the client through buildClient and sets the base URL from RetrofitClient, Gson
 * conversion and RxJava2 call adapters. The client uses 30-second connect, read and write timeouts
 * and adds CommonParamsInterceptor to every request.
 */
package app.network

import com.lornenex.baselib.http.RetrofitClient
import logging.CommonParamsInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory {
    companion object {
        private const val TAG = "RetrofitFactory"
        private const val TIMEOUT_MS: Long = 30000
        private var mRetrofit: Retrofit? = null
        private var mOkHttpClient: OkHttpClient? = null

        /**
         * Double-checked creation: the outer null check skips the lock once built, and the inner
         * check stops a second waiting thread from building another instance.
         */
        fun getRetrofit(): Retrofit {
            if (mRetrofit == null) {
                synchronized(RetrofitFactory::class.java) {
                    if (mRetrofit == null) {
                        mRetrofit = Retrofit.Builder()
                            .baseUrl(RetrofitClient.BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(
                                RxJava2CallAdapterFactory.create()
                            )
                            .client(buildClient())
                            .build()
                    }
                }
            }
            return mRetrofit!!
        }

        /**
         * Runs while getRetrofit already holds the same class monitor; synchronized is reentrant,
         * so this nested lock does not block.
         */
        private fun buildClient(): OkHttpClient {
            if (mOkHttpClient == null) {
                synchronized(RetrofitFactory::class.java) {
                    if (mOkHttpClient == null) {
                        mOkHttpClient = OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .addInterceptor(CommonParamsInterceptor())
                            .build()
                    }
                }
            }
            return mOkHttpClient!!
        }
    }
}
