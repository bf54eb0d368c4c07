/*
 * Presents Gujarati videos in a two-column grid, loaded asynchronously with getGujratiVideo. The
 * flow is linear. First the layout is inflated, a progress dialog that cannot be cancelled is
 * shown, and the RecyclerView gets its layout manager. Then the request is enqueued and the view
 * is returned. The callback either stores the list and attaches a PlayVideoAdapter, or dismisses
 * the dialog and shows a "NETWORK FAIL" toast when the call fails or reading the reply throws.
 */
package com.syteria.earnmoney.videostatus.cashspin.videolist;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteria.earnmoney.videostatus.cashspin.Api.ApiClient;
import com.syteria.earnmoney.videostatus.cashspin.Api.ApiInterface;
import com.syteria.earnmoney.videostatus.cashspin.Api.GujaratiVideo;
import com.syteria.earnmoney.videostatus.cashspin.Api.GujaratiVideos;
import com.syteria.earnmoney.videostatus.cashspin.adapter.PlayVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GujaratiVideoFragment extends android.support.v4.app.Fragment {
    /**
     * Kept as a field so the asynchronous callback can reach it after onCreateView has returned.
     */
    private RecyclerView recyclerView;
    private List<GujaratiVideo> videos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_love_video, container, false);
        // Local to this call but captured by the anonymous callback, so it outlives onCreateView
        // until a handler dismisses it.
        ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("LOADING Data... ");
        // The dialog cannot be dismissed by the user, so it stays up until the list handlers below
        // dismiss it.
        progress.setCancelable(false);
        progress.show();
        recyclerView = v.findViewById(R.id.loveR);
        // The layout manager is set before the request starts, so the adapter can be attached
        // straight away when the list arrives.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Load the list in the background and fill the grid when it arrives
        ApiClient.createRetrofit().create(ApiInterface.class).getGujratiVideo().enqueue(new Callback<GujaratiVideos>() {
            // Runs for any HTTP reply, successful or not; only a body that can be read leads to
            // the adapter step.
            @Override
            public void onResponse(Call<GujaratiVideos> call, Response<GujaratiVideos> response) {
                try {
                    Log.e("Response", String.valueOf(response.body()) + "");
                    // Any exception from here on skips the adapter step; the catch dismisses the
                    // dialog and shows the toast instead.
                    videos = response.body().getVideos();
                    progress.dismiss();
                    // Built from the list just stored in videos and the fragment's current
                    // context.
                    recyclerView.setAdapter(new PlayVideoAdapter(videos, getContext()));
                } catch (Exception e) {
                    progress.dismiss();
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<GujaratiVideos> call, Throwable t) {
                // Retrofit's path when no HTTP reply exists, such as a timeout or an unreachable
                // host.
                progress.dismiss();
                TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        });
        return v;
    }
}
