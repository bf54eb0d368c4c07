/*
 * Reply wrapper: Gson reads the "Home" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeVideos {

  @SerializedName("Home")
  private List<HomeVideo> videos;
  public List<HomeVideo> getVideos() {
  return videos;
  }
}
