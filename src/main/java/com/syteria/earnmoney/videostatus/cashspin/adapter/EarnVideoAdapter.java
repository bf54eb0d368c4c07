/*
 * Shows a list of video entries as RecyclerView cells, each with a thumbnail and a play icon, and
 * sends a tap through an interstitial ad call that is given a DisplayActivity Intent. The adapter
 * keeps the list and Context it is given. Each holder inflates the englishvideo layout. Binding
 * loads the item's image with Glide. A click stores the item's video and image in static AdConfig
 * fields first and then calls InterstitialAdManager.showAd.
 */
package com.syteria.earnmoney.videostatus.cashspin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.InterstitialAdManager;
import com.syteria.earnmoney.videostatus.cashspin.Api.HomeVideo;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.victor.loading.rotate.RotateLoading;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class EarnVideoAdapter extends RecyclerView.Adapter<EarnVideoAdapter.EarnVideoHolder>{

    /**
     * Stored by reference; binds, taps and getItemCount all read it directly, so its current size
     * limits every position used.
     */
    private List<HomeVideo> items;
    private Context context;

    /**
     * Created once per adapter from the constructor's Context and shared by all holders' click
     * listeners.
     */
    InterstitialAdManager activityLauncher;

    public EarnVideoAdapter(List<HomeVideo> items, Context context) {
        this.items = items;
        this.context = context;
        activityLauncher = new InterstitialAdManager(context);
    }

    /**
     * Rebinds when the holder attaches. The guard drops position -1 and any position at or past
     * the end of the list, keeping items.get in range.
     */
    @Override
    public void onViewAttachedToWindow(EarnVideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called when attached to window. Bind the entire view.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Same guarded rebind on recycle; a holder without a position (-1) is skipped.
     */
    @Override
    public void onViewRecycled(EarnVideoHolder holder) {
        super.onViewRecycled(holder);
        // Called when the view is recycled.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Rebinds on detach as well, so one cell may trigger several Glide loads across attach, detach
     * and recycle.
     */
    @Override
    public void onViewDetachedFromWindow(EarnVideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Called when the view is not visible
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public EarnVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false since RecyclerView adds the view itself; parent only supplies
        // layout params for the root.
        View view = inflater.inflate(R.layout.englishvideo, parent, false);
        return new EarnVideoHolder(view);

    }

    /**
     * A non-static inner class, so its listener uses the enclosing adapter's items, context and
     * activityLauncher.
     */
    class EarnVideoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RotateLoading progressBar;
        ImageView playIcon;

        EarnVideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sadvideo);
            progressBar = itemView.findViewById(R.id.sprogress);
            playIcon = itemView.findViewById(R.id.playE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getLayoutPosition is read at click time, so the values belong to the item
                    // currently shown in this cell.
                    AdConfig.selectedVideoUrl = items.get(getLayoutPosition()).getVideos();
                    AdConfig.selectedVideoImage = items.get(getLayoutPosition()).getImages();

                    // No extras go into the Intent; the choice reaches this call only through the
                    // AdConfig static fields set on the lines above.
                    activityLauncher.showAd(context, new Intent(context, DisplayActivity.class), true, false);


                }
            });
        }
    }

    /**
     * Reached from RecyclerView and from the three hooks above; position must be within 0..size-1
     * because it indexes items directly.
     */
    @Override
    public void onBindViewHolder(EarnVideoHolder holder, @SuppressLint("RecyclerView") int position) {

        // The spinner is started and hidden in the same call, before Glide's asynchronous load
        // completes; the placeholder shows until then.
        holder.progressBar.start();
        // The launcher icon serves as both placeholder and error image, so a failed load leaves
        // that icon in the thumbnail.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        holder.progressBar.setVisibility(View.GONE);
        // The play icon is reset on each bind, so reused holders match new ones.
        holder.playIcon.setImageResource(R.drawable.play_icon);
    }

    @Override
    public int getItemCount() {
        // Returns the size of the live list that binds and taps index into.
        return items.size();
    }
}
