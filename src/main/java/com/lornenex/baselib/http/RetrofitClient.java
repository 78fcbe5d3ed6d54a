package com.lornenex.baselib.http;

import com.mivilia.network.Method;

import java.util.concurrent.TimeUnit;

import logging.CommonParamsInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit path to the app's server. The base URL is the one server setting,
 * Method.getServerUrl(); the client is built again when that setting changes. Every request
 * carries the common parameters (CommonParamsInterceptor).
 */
public class RetrofitClient {

    /**
     * The base URL of the client last built (the server setting at that time).
     */
    public static String BASE_URL = Method.getServerUrl();

    private static final long TIMEOUT_MS = 30000;
    private static RetrofitClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .addInterceptor(new CommonParamsInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        String url = Method.getServerUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            BASE_URL = url;
            instance = new RetrofitClient(url);
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
