/*
 * Reply wrapper: Gson reads the "Bella_example" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BellaVideos {

  @SerializedName("Bella_example")
  private List<BellaVideo> videos;
  public List<BellaVideo> getVideos() {
  return videos;
  }
}
