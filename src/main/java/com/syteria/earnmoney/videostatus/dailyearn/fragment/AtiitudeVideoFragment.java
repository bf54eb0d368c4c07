/*
 * Loads a list of videos from the server through the ApiInterface getAtiitude call and shows them
 * in a two-column grid. onCreateView shows a blocking progress dialog, queues the request and
 * returns the view at once, so the grid stays empty until a callback runs. Every callback path
 * dismisses the dialog. Success fills videoList and attaches an AtiitudeVideoAdapter, while a
 * failed call or an exception shows a TastyToast error.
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
import com.syteria.earnmoney.videostatus.dailyearn.Api.AtiitudeResponse;
import com.syteria.earnmoney.videostatus.dailyearn.Api.AtiitudeVideo;
import com.syteria.earnmoney.videostatus.dailyearn.adapters.AtiitudeVideoAdapter;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.sdsmdg.tastytoast.TastyToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class AtiitudeVideoFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Null until onResponse handles a body; it then holds the list that was handed to the adapter.
     */
    private List<AtiitudeVideo> videoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kannad_video, container, false);

        // Built from getActivity() while the grid uses getContext(); the dialog blocks input until a response body is
        // handled.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("LOADING Data... ");
        progressDialog.setCancelable(false);
        progressDialog.show();

        recyclerView = view.findViewById(R.id.KannadR);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A new service proxy and call are built each time the view is created, so recreating the
        // view sends a new request.
        ApiInterface apiInterfaces = ApiClient.getClient().create(ApiInterface.class);
        Call<AtiitudeResponse> call = apiInterfaces.getAtiitude();

        // Retrofit runs the request off the main thread and on Android posts both callbacks back
        // to it, which is why they touch the dialog and RecyclerView directly.
        call.enqueue(new Callback<AtiitudeResponse>() {

            @Override
            public void onResponse(Call<AtiitudeResponse> call, Response<AtiitudeResponse> response) {

                // An exception from the body or adapter lands in the catch, which dismisses the
                // dialog and shows the error toast.
                try {
                    // Retrofit leaves body() null for a non-2xx status, so an HTTP error ends here
                    // with a NullPointerException and takes the catch path.
                    videoList = response.body().getVideos();
                    progressDialog.dismiss();
                    recyclerView.setAdapter(new AtiitudeVideoAdapter(videoList, getContext()));

                } catch (Exception e) {

                    progressDialog.dismiss();
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();

                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<AtiitudeResponse> call, Throwable t) {
                // Reached when no response arrived, such as on a connection error, or when
                // Retrofit could not process one.
                progressDialog.dismiss();
                TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        });
        return view;

    }
}
