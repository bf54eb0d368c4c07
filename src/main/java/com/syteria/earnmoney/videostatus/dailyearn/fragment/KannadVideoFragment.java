/*
 * Fills a two-column grid with videos from the ApiInterface getKannad call, reusing the same
 * layout and RecyclerView id as the other video fragments. While the request is queued,
 * onCreateView has already returned the view, and a non-cancelable progress dialog covers the
 * screen. The dialog can only be closed by one of the two callbacks. onResponse hands the list to
 * a KannadVideoAdapter, and onFailure or any exception from the response shows a TastyToast error.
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

import com.syteria.earnmoney.videostatus.dailyearn.Api.ApiClient;
import com.syteria.earnmoney.videostatus.dailyearn.Api.ApiInterface;
import com.syteria.earnmoney.videostatus.dailyearn.Api.KannadResponse;
import com.syteria.earnmoney.videostatus.dailyearn.Api.KannadVideo;
import com.syteria.earnmoney.videostatus.dailyearn.adapters.KannadVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.sdsmdg.tastytoast.TastyToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class KannadVideoFragment extends Fragment {


    /**
     * Package-private, unlike the list field, and assigned in onCreateView before the callback can
     * use it.
     */
    RecyclerView recyclerView;
    /**
     * Set only inside onResponse, from the response body; it stays null if the body is missing.
     */
    private List<KannadVideo> videoList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kannad_video, container, false);

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("LOADING Data... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        recyclerView = view.findViewById(R.id.KannadR);


        // This grid takes getActivity() as its context, while the adapter below receives getContext().
        recyclerView.setLayoutManager(
                new GridLayoutManager(getActivity(), 2));
        ApiInterface apiInterfaces = ApiClient.getClient().create(ApiInterface.class);
        // The call is queued right away and never kept, so nothing cancels it when the view goes
        // away.
        Call<KannadResponse> call = apiInterfaces.getKannad();

        call.enqueue(new Callback<KannadResponse>() {

            @Override
            public void onResponse(Call<KannadResponse> call, Response<KannadResponse> response) {

                // Any exception here dismisses the non-cancelable dialog and shows the error
                // toast.
                try {
                    // A non-success status gives a null body in Retrofit, so this line throws and
                    // the catch handles the case as a network failure.
                    videoList = response.body().getVideos();
                    progressDialog.dismiss();
                    // The adapter is attached only after a list is obtained; on any failure the
                    // grid keeps no adapter.
                    recyclerView.setAdapter(new KannadVideoAdapter(videoList, getContext()));

                } catch (Exception e) {

                    progressDialog.dismiss();
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();

                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<KannadResponse> call, Throwable t) {
                // Covers failures where no HTTP response came back, such as a lost connection; it
                // shows the same toast as the catch branch.
                progressDialog.dismiss();
                TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        });
        return view;
    }


}
