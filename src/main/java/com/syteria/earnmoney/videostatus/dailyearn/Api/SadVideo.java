package com.syteria.earnmoney.videostatus.dailyearn.Api;

public class SadVideo {
    @com.google.a.a.c_2(a = "Image")
    public String image;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getName() {
        return name;
    }

    @com.google.a.a.c_2(a = "Video")
    public String video;
    @com.google.a.a.c_2(a = "Name")
    public String name;
}
