/*
 * Declares the four video-list requests. Each one sends a POST with no body to a JSON path
 * resolved against the Retrofit base URL, and Gson maps the reply to its response class.
 */
package com.syteria.earnmoney.videostatus.dailyearn.Api;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("Hindi%20Video/Hindi%20FullScreen%20Video.json")
    Call<LoveResponse> getLove();
    @POST("English%20Video/English%20FullScreen%20Video.json")
    Call<SadResponse> getSad();
    @POST("Bhojpuri%20Video/Bhojpuri%20Full%20Screen%20Video.json")
    Call<KannadResponse> getKannad();
    @POST("Gujarati%20Video/Gujarati%20Attitude%20Video.json")
    Call<AtiitudeResponse> getAtiitude();
}
