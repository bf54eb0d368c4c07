package com.syteria.earnmoney.videostatus.dailyearn.Api;

import java.util.List;

public class AtiitudeResponse {
    @com.google.a.a.c_2(a = "array")
    private List<AtiitudeVideo> videos;

    public List<AtiitudeVideo> getVideos() {
        return videos;
    }
}
