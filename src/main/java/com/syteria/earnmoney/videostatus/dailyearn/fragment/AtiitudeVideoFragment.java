package com.syteria.earnmoney.videostatus.dailyearn.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.g;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteria.earnmoney.videostatus.dailyearn.Api.ApiClient;
import com.syteria.earnmoney.videostatus.dailyearn.Api.ApiInterface;
import com.syteria.earnmoney.videostatus.dailyearn.Api.AtiitudeResponse;
import com.syteria.earnmoney.videostatus.dailyearn.Api.AtiitudeVideo;
import com.syteria.earnmoney.videostatus.dailyearn.adapter.AtiitudeVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.sdsmdg.tastytoast.TastyToast;

import f.b_2;
import f.d_2;
import f.l;

import java.util.List;

/**
 * Same flow as the other category fragments, but for attitude videos, with failures shown through
 * TastyToast.
 */
public class AtiitudeVideoFragment extends g {
    private RecyclerView recyclerView;
    private List<AtiitudeVideo> videoList;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kannad_video, container, false);

        // Built from m() while the grid uses k(); the dialog blocks input until a response body is
        // handled.
        final ProgressDialog progressDialog = new ProgressDialog(m());
        progressDialog.setMessage("LOADING Data... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        recyclerView = view.findViewById(R.id.KannadR);
        recyclerView.setLayoutManager(new GridLayoutManager(k(), 2));
        ApiInterface apiInterfaces = ApiClient.getClient().a(ApiInterface.class);
        b_2<AtiitudeResponse> call = apiInterfaces.getAtiitude();

        // Enqueued asynchronously; the view is returned first and the adapter is attached later in
        // the callback.
        call.a(new d_2<AtiitudeResponse>() {

            @Override
            public void a(b_2<AtiitudeResponse> call, l<AtiitudeResponse> response) {

                // An exception from the body or adapter skips dismiss(), so the dialog remains
                // after the error toast.
                try {
                    videoList = response.a().getVideos();
                    progressDialog.dismiss();
                    recyclerView.setAdapter(new AtiitudeVideoAdapter(videoList, k()));

                } catch (Exception e) {

                    TastyToast.makeText(k(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();

                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void a(b_2<AtiitudeResponse> call, Throwable t) {

            }
        });
        return view;

    }
}
