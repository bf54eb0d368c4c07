/*
 * Gson target for a reply whose "array" key holds the video entries; getVideos returns null when
 * that key is missing.
 */
package com.syteria.earnmoney.videostatus.dailyearn.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AtiitudeResponse {
    @SerializedName("array")
    private List<AtiitudeVideo> videos;

    public List<AtiitudeVideo> getVideos() {
        return videos;
    }
}
