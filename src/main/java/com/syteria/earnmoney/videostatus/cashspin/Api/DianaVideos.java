/*
 * Reply wrapper: Gson reads the "Diana_example" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DianaVideos {

  @SerializedName("Diana_example")
  private List<DianaVideo> videos;
  public List<DianaVideo> getVideos() {
  return videos;
  }
}
