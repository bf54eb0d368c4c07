/*
 * One element of the GujaratiVideos list; Gson fills the videos and images fields from same-named
 * JSON keys.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

public class GujaratiVideo {

  @SerializedName("videos")
  public String videos;
  public String getVideos() {
  return videos;
  }
  @SerializedName("images")
  public String images;
  public String getImages() {
  return images;
  }
}
