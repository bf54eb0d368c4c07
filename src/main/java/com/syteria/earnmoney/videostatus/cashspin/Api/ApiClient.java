/*
 * Builds the Retrofit instance used for the web service, with a Gson converter for replies and an
 * OkHttp client that logs full request and response bodies.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /** Setting: the Webservice folder; the start and the tests point it elsewhere. */
    public static String baseUrl = "http://api.example/Webservice/";

    /**
     * Reads baseUrl on each call, so changing it affects only instances built afterwards; a new
     * client and logger are created every time.
     */
    public static Retrofit createRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }
}
