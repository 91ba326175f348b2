package com.rennera.shopmore_api.model.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit clients of ApiModel against the API_URL setting, the same one
 * MyApplication.API_URL holds: shopmore_api does not reach into the app module. Every path in
 * ApiModel starts with "/", and Retrofit needs the base URL to end with one.
 */
class ApiClientProvider {

    private val defaultApi: ApiModel by lazy { create(OkHttpClient.Builder().build()) }

    // Read, write and whole-call timeouts of 0 mean no limit.
    private val withOutTimeOutApi: ApiModel by lazy {
        create(
            OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .callTimeout(0, TimeUnit.SECONDS)
                .build()
        )
    }

    fun getClient(): ApiModel = defaultApi

    fun getClientWithOutTimeOut(): ApiModel = withOutTimeOutApi

    private fun create(okHttpClient: OkHttpClient): ApiModel =
        Retrofit.Builder()
            .baseUrl(System.getProperty("shopmore.api_url", "https://api.example").trimEnd('/') + "/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiModel::class.java)
}
