/*
 * Gson target for a reply whose "array" key lists the video entries; getVideos returns null when
 * that key is absent.
 */
package com.syteria.earnmoney.videostatus.dailyearn.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoveResponse {
    @SerializedName("array")
    private List<LoveVideo> videos;

    public List<LoveVideo> getVideos() {
        return videos;
    }
}
