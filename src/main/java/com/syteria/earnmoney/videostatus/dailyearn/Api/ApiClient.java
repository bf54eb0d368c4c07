/*
 * Builds a Retrofit instance for interfaces such as ApiInterface, using Gson for JSON and OkHttp
 * logging of full bodies.
 */
package com.syteria.earnmoney.videostatus.dailyearn.Api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /** Setting: the media server's category folder; the start and the tests point it elsewhere. */
    public static String baseUrl = "http://media-server.example/app/Video%20Category/";

    /**
     * Builds a new OkHttp client and a new Retrofit on every call and reads baseUrl at that
     * moment, so a change to baseUrl applies from the next call. Retrofit rejects a base URL that
     * does not end in a slash.
     */
    public static Retrofit getClient() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logger);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }
}
