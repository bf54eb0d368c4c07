/*
 * Reply wrapper: Gson reads the "Full_Screen" array into videos, left null when the key is absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullScreenVideos {

  @SerializedName("Full_Screen")
  private List<FullScreenVideo> videos;
  public List<FullScreenVideo> getVideos() {
  return videos;
  }
}
