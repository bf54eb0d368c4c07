/*
 * Reply wrapper: Gson reads the "duet_videos" array into videos, left null when absent.
 */
package com.syteria.earnmoney.videostatus.cashspin.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DuetVideos {

  @SerializedName("duet_videos")
  private List<DuetVideo> videos;
  public List<DuetVideo> getVideos() {
  return videos;
  }
}
