package com.syteria.earnmoney.videostatus.dailyearn.Api;

import java.util.List;

public class KannadResponse {
    @com.google.a.a.c_2(a = "array")
    private List<KannadVideo> videos;

    public List<KannadVideo> getVideos() {
        return videos;
    }
}
