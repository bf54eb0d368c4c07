/*
 * Reply wrapper: Gson reads the "Alice_example" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AliceVideos {

  @SerializedName("Alice_example")
  private List<AliceVideo> videos;
  public List<AliceVideo> getVideos() {
  return videos;
  }
}
