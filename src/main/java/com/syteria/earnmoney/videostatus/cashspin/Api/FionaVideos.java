/*
 * Reply wrapper: Gson reads the "Fiona_example" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FionaVideos {

  @SerializedName("Fiona_example")
  private List<FionaVideo> videos;
  public List<FionaVideo> getVideos() {
  return videos;
  }
}
