/*
 * Reply wrapper: Gson reads the "Grace_example" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GraceVideos {

  @SerializedName("Grace_example")
  private List<GraceVideo> videos;
  public List<GraceVideo> getVideos() {
  return videos;
  }
}
