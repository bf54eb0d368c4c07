/*
 * Reply wrapper: Gson reads the "comedys" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComedyVideos {

  @SerializedName("comedys")
  private List<ComedyVideo> videos;
  public List<ComedyVideo> getVideos() {
  return videos;
  }
}
