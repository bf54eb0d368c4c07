/*
 * Requests videos through the ApiInterface getLove call and shows them two per row in the shared
 * video layout. A non-cancelable progress dialog stays up from view creation until a callback
 * runs, and each callback path dismisses it. On success the raw body is written to the error log
 * before its list goes into a LoveVideoAdapter. Transport failures and exceptions while reading
 * the body show the same TastyToast error.
 */
package com.syteria.earnmoney.videostatus.dailyearn.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.syteria.earnmoney.videostatus.dailyearn.adapters.LoveVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.sdsmdg.tastytoast.TastyToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class LoveVideoFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Filled from the response body in onResponse and passed straight to the adapter; null before
     * that.
     */
    private List<LoveVideo> videoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kannad_video, container, false);

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("LOADING Data... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        recyclerView = view.findViewById(R.id.KannadR);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ApiInterface apiInterfaces = ApiClient.getClient().create(ApiInterface.class);
        // Enqueued rather than executed, so onCreateView never waits on the network.
        Call<LoveResponse> call = apiInterfaces.getLove();

        call.enqueue(new Callback<LoveResponse>() {

            @Override
            public void onResponse(Call<LoveResponse> call, Response<LoveResponse> response) {

                // The raw body is logged before use; a missing body reaches the catch at
                // getVideos(), and the catch dismisses the dialog.
                try {
                    // String.valueOf turns a null body into the text "null", so this log line
                    // itself cannot throw; the failure comes on the next line.
                    Log.e("Response", "" + String.valueOf(response.body()));
                    videoList = response.body().getVideos();
                    progressDialog.dismiss();
                    // The adapter gets the list and the fragment's context; it is created only
                    // once the list is obtained.
                    recyclerView.setAdapter(new LoveVideoAdapter(videoList, getContext()));

                } catch (Exception e) {

                    progressDialog.dismiss();
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();

                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<LoveResponse> call, Throwable t) {
                // Used when the request produced no response at all, such as on a connection
                // error; the dialog is closed first so the toast is not hidden behind it.
                progressDialog.dismiss();
                TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        });
        return view;


    }
}
