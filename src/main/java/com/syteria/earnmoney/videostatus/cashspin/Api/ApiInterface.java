/*
 * Declares the web-service calls for the Retrofit instance from ApiClient: each one POSTs to the
 * same generalize_data.php endpoint with no parameters and differs only in the wrapper type Gson
 * maps the reply into. Each wrapper reads one differently named JSON key, so a reply without that
 * key leaves its list null.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("generalize_data.php")
    Call<FullScreenVideos> getFullScreenVideo();

    @POST("generalize_data.php")
    Call<ComedyVideos> getComedyVideo();

    @POST("generalize_data.php")
    Call<GujaratiVideos> getGujratiVideo();

    @POST("generalize_data.php")
    Call<HomeVideos> getHomeVideo();

    @POST("generalize_data.php")
    Call<DuetVideos> getDuetVideo();

    @POST("generalize_data.php")
    Call<DianaVideos> getKavyaVideo();

    @POST("generalize_data.php")
    Call<FionaVideos> getMonikaVideo();

    @POST("generalize_data.php")
    Call<AliceVideos> getAishwaryaVideo();

    @POST("generalize_data.php")
    Call<BellaVideos> get48Video();

    @POST("generalize_data.php")
    Call<EmmaVideos> getKomiVideo();

    @POST("generalize_data.php")
    Call<GraceVideos> getPoojaVideo();

    @POST("generalize_data.php")
    Call<ClaraVideos> getJannatVideo();

}
