/*
 * Reply wrapper: Gson reads the "Emma_example" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmmaVideos {

  @SerializedName("Emma_example")
  private List<EmmaVideo> videos;
  public List<EmmaVideo> getVideos() {
  return videos;
  }
}
