/*
 * Builds one shared Retrofit implementation of APIService on a single OkHttp client and Moshi
 * instance. The client is created when the object first loads, but the proxy is built only on the
 * first read of instance, and every later read returns that same proxy.
 */
package com.fenrodor.ppms.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import gov.fenrodor.ppms.utils.Constants

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitClient {
    /**
     * The first interceptor rebuilds each request with the same method and body, leaving it
     * unchanged. BASIC logging records only the request and response lines, and connect and read
     * each wait up to 180 seconds.
     */
    private val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val original = chain.request()

                val requestBuilder = original.newBuilder()
                        .method(original.method, original.body)

                val request = requestBuilder.build()
                chain.proceed(request)
            }
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .connectTimeout(180, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(180, java.util.concurrent.TimeUnit.SECONDS)
            .build()

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, respecting constructor
     * defaults and nullability.
     */
    val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

    val instance: APIService by lazy {
        val retrofit = Retrofit.Builder()
                .baseUrl(Constants.WEB_BASE_URL)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(okHttpClient)
                .build()
        retrofit.create(APIService::class.java)
    }

}
