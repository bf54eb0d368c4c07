/*
 * Loads videos through the ApiInterface getSad call and lists them in a two-column grid inside the
 * shared video layout. The request runs asynchronously while a non-cancelable progress dialog is
 * showing, and onCreateView returns before any data arrives. Both callbacks close the dialog.
 * Success sets a SadVideoAdapter with the returned list, and failure shows a plain Android Toast
 * instead of the TastyToast used by the other video fragments.
 */
package com.syteria.earnmoney.videostatus.dailyearn.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.dailyearn.Api.ApiClient;
import com.syteria.earnmoney.videostatus.dailyearn.Api.ApiInterface;
import com.syteria.earnmoney.videostatus.dailyearn.Api.SadResponse;
import com.syteria.earnmoney.videostatus.dailyearn.Api.SadVideo;
import com.syteria.earnmoney.videostatus.dailyearn.adapters.SadVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class SadVideoFragment extends Fragment {
    /**
     * Package-private and set in onCreateView before the request is queued, so the callback always
     * finds it assigned.
     */
    RecyclerView recyclerView;
    /**
     * Receives the body's list in onResponse; it stays null if that step throws.
     */
    private List<SadVideo> videoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kannad_video, container, false);

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("LOADING Data... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        recyclerView = view.findViewById(R.id.KannadR);

        recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(), 2));
        ApiInterface apiInterfaces = ApiClient.getClient().create(ApiInterface.class);
        // A new service and call object are created on every view creation, and each one is sent
        // once.
        Call<SadResponse> call = apiInterfaces.getSad();

        call.enqueue(new Callback<SadResponse>() {

            @Override
            public void onResponse(Call<SadResponse> call, Response<SadResponse> response) {

                // A missing body or list throws here and lands in the catch, which dismisses the
                // progress dialog and shows a toast.
                try {
                    // For a non-2xx status Retrofit's body() is null, so an HTTP error takes the
                    // catch path here.
                    videoList = response.body().getVideos();
                    progressDialog.dismiss();
                    recyclerView.setAdapter(new SadVideoAdapter(videoList, getContext()));

                } catch (Exception e) {

                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "NETWORK FAIL", Toast.LENGTH_SHORT).show();

                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<SadResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Runs on a transport failure with no response, showing the same short toast as
                // the catch branch.
                Toast.makeText(getContext(), "NETWORK FAIL", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

}
