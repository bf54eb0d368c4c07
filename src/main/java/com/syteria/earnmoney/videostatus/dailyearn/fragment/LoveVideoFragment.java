package com.syteria.earnmoney.videostatus.dailyearn.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.g;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteria.earnmoney.videostatus.dailyearn.Api.ApiClient;
import com.syteria.earnmoney.videostatus.dailyearn.Api.ApiInterface;
import com.syteria.earnmoney.videostatus.dailyearn.Api.LoveResponse;
import com.syteria.earnmoney.videostatus.dailyearn.Api.LoveVideo;
import com.syteria.earnmoney.videostatus.dailyearn.adapter.LoveVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.sdsmdg.tastytoast.TastyToast;

import f.b_2;
import f.d_2;
import f.l;

import java.util.List;

/**
 * Lists love videos in a two-column grid loaded by one asynchronous request.
 */
public class LoveVideoFragment extends g {
    private RecyclerView recyclerView;
    private List<LoveVideo> videoList;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kannad_video, container, false);

        // Dismissed only after a successful parse; the failure callback below does nothing, so the
        // dialog persists on network errors.
        final ProgressDialog progressDialog = new ProgressDialog(m());
        progressDialog.setMessage("LOADING Data... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        recyclerView = view.findViewById(R.id.KannadR);
        recyclerView.setLayoutManager(new GridLayoutManager(k(), 2));
        ApiInterface apiInterfaces = ApiClient.getClient().a(ApiInterface.class);
        b_2<LoveResponse> call = apiInterfaces.getLove();

        call.a(new d_2<LoveResponse>() {

            @Override
            public void a(b_2<LoveResponse> call, l<LoveResponse> response) {

                // The raw body is logged before use; a missing body reaches the catch at
                // getVideos() and the dialog is not dismissed.
                try {
                    Log.e("Response", "" + String.valueOf(response.a()));
                    videoList = response.a().getVideos();
                    progressDialog.dismiss();
                    recyclerView.setAdapter(new LoveVideoAdapter(videoList, k()));

                } catch (Exception e) {

                    TastyToast.makeText(k(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();

                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void a(b_2<LoveResponse> call, Throwable t) {

            }
        });
        return view;


    }
}
