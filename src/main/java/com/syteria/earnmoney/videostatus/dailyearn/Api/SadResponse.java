package com.syteria.earnmoney.videostatus.dailyearn.Api;

import java.util.List;

public class SadResponse {
    @com.google.a.a.c_2(a = "array")
    private List<SadVideo> videos;

    public List<SadVideo> getVideos() {
        return videos;
    }
}
