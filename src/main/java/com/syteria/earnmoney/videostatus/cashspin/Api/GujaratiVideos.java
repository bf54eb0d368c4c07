/*
 * Reply wrapper: Gson reads the "Gujarati" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GujaratiVideos {

  @SerializedName("Gujarati")
  private List<GujaratiVideo> videos;
  public List<GujaratiVideo> getVideos() {
  return videos;
  }
}
