package com.syteria.earnmoney.videostatus.dailyearn.Api;

import java.util.List;

public class LoveResponse {
    @com.google.a.a.c_2(a = "array")
    private List<LoveVideo> videos;

    public List<LoveVideo> getVideos() {
        return videos;
    }
}
