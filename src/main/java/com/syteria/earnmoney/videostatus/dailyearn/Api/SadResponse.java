/*
 * Gson target for a reply whose "array" key lists the entries; getVideos returns null when that
 * key is missing.
 */
package com.syteria.earnmoney.videostatus.dailyearn.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SadResponse {
    @SerializedName("array")
    private List<SadVideo> videos;

    public List<SadVideo> getVideos() {
        return videos;
    }
}
