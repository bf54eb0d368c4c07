/*
 * Gson target for a reply whose "array" key holds the entries; getVideos returns null if the reply
 * lacks that key.
 */
package com.syteria.earnmoney.videostatus.dailyearn.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KannadResponse {
    @SerializedName("array")
    private List<KannadVideo> videos;

    public List<KannadVideo> getVideos() {
        return videos;
    }
}
