/*
 * One entry as Gson reads it: the keys Image, Video and Name fill the fields, and a key missing
 * from the JSON leaves its field null.
 */
package com.syteria.earnmoney.videostatus.dailyearn.Api;

import com.google.gson.annotations.SerializedName;

public class SadVideo {
    @SerializedName("Image")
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

    @SerializedName("Video")
    public String video;
    @SerializedName("Name")
    public String name;
}
