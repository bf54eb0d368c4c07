/*
 * Shows the GraceVideo list from ApiInterface.getPoojaVideo as a two-column grid, following the
 * same steps as the FionaVideo tab but binding rows with TrendVideoAdapter. A non-cancelable
 * progress dialog stays up until Retrofit calls onResponse or onFailure, and each callback closes
 * it. When the response body is missing, getVideos throws inside the try, so an error status and a
 * failed call both end in the NETWORK FAIL toast and an empty grid.
 */
package com.syteria.earnmoney.videostatus.cashspin.videolist;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteria.earnmoney.videostatus.cashspin.Api.ApiClient;
import com.syteria.earnmoney.videostatus.cashspin.Api.ApiInterface;
import com.syteria.earnmoney.videostatus.cashspin.Api.GraceVideo;
import com.syteria.earnmoney.videostatus.cashspin.Api.GraceVideos;
import com.syteria.earnmoney.videostatus.cashspin.adapter.TrendVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab 9 of NewVideoStatus: the GraceVideo list as a two-column grid, like the other list fragments.
 */
public class CashSpinTab9 extends android.support.v4.app.Fragment {
    private RecyclerView recyclerView;
    /**
     * Remains null until a response with a body arrives.
     */
    private List<GraceVideo> videos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_love_video, container, false);
        // The dialog is attached to the host activity and blocks input until a callback dismisses
        // it.
        ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("LOADING Data... ");
        progress.setCancelable(false);
        progress.show();
        recyclerView = v.findViewById(R.id.loveR);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The request is asynchronous; this method returns the still-empty view and the grid fills
        // once the callback runs.
        ApiClient.createRetrofit().create(ApiInterface.class).getPoojaVideo().enqueue(new Callback<GraceVideos>() {
            @Override
            public void onResponse(Call<GraceVideos> call, Response<GraceVideos> response) {
                // Any exception here, including the null-body case for a non-success status, is
                // turned into the failure toast.
                try {
                    videos = response.body().getVideos();
                    progress.dismiss();
                    recyclerView.setAdapter(new TrendVideoAdapter(videos, getContext()));
                } catch (Exception e) {
                    progress.dismiss();
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<GraceVideos> call, Throwable t) {
                // Reached on transport errors, when no HTTP response was received.
                progress.dismiss();
                TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        });
        return v;
    }
}
