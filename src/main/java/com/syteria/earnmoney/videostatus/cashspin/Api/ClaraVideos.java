/*
 * Reply wrapper: Gson reads the "Clara_example" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaraVideos {

  @SerializedName("Clara_example")
  private List<ClaraVideo> videos;
  public List<ClaraVideo> getVideos() {
  return videos;
  }
}
