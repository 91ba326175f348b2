package com.rennera.shopmore_api.model.api

import com.rennera.shopmore.MyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit clients of ApiModel against MyApplication.API_URL. Every path in ApiModel
 * starts with "/", and Retrofit needs the base URL to end with one.
 */
class ApiClientProvider {

    private val client: ApiModel by lazy { create(OkHttpClient.Builder().build()) }

    // Read, write and whole-call timeouts of 0 mean no limit.
    private val clientWithOutTimeOut: ApiModel by lazy {
        create(
            OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .callTimeout(0, TimeUnit.SECONDS)
                .build()
        )
    }

    fun getClient(): ApiModel = client

    fun getClientWithOutTimeOut(): ApiModel = clientWithOutTimeOut

    private fun create(okHttpClient: OkHttpClient): ApiModel =
        Retrofit.Builder()
            .baseUrl(MyApplication.API_URL.trimEnd('/') + "/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiModel::class.java)
}
