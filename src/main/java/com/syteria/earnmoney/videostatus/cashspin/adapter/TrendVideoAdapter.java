/*
 * Shows a list of video entries as RecyclerView cells, each with a thumbnail and a play icon, and
 * turns a tap into an interstitial ad call given a DisplayActivity Intent. The adapter keeps the
 * list and Context it is given. Each holder inflates the englishvideo layout. Binding loads the
 * item's image through Glide. A click puts the item's video and image in static AdConfig fields
 * and then calls InterstitialAdManager.showAd.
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
import com.syteria.earnmoney.videostatus.cashspin.Api.GraceVideo;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.victor.loading.rotate.RotateLoading;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TrendVideoAdapter extends RecyclerView.Adapter<TrendVideoAdapter.TrendVideoHolder>{

    /**
     * Kept by reference; binds, taps and getItemCount read it directly, so its size bounds each
     * position used.
     */
    private List<GraceVideo> items;
    private Context context;

    /**
     * Built once in the constructor from the same Context and used by every holder's click
     * listener.
     */
    InterstitialAdManager activityLauncher;

    public TrendVideoAdapter(List<GraceVideo> items, Context context) {
        this.items = items;
        this.context = context;
        activityLauncher = new InterstitialAdManager(context);
    }

    /**
     * Rebinds on attach. Position -1 and any position at or past the list's size are skipped,
     * keeping items.get in range.
     */
    @Override
    public void onViewAttachedToWindow(TrendVideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called when attached to window. Bind the entire view.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Same guarded rebind on recycle; nothing is done for a holder at position -1.
     */
    @Override
    public void onViewRecycled(TrendVideoHolder holder) {
        super.onViewRecycled(holder);
        // Called when the view is recycled.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Detach rebinds as well, so attach, detach and recycle can each start a Glide load for the
     * same cell.
     */
    @Override
    public void onViewDetachedFromWindow(TrendVideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Called when the view is not visible
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public TrendVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false as RecyclerView adds the view; parent only supplies root layout
        // params.
        View view = inflater.inflate(R.layout.englishvideo, parent, false);
        return new TrendVideoHolder(view);
    }

    /**
     * A non-static inner class, so the listener can reach the enclosing adapter's items, context
     * and activityLauncher.
     */
    class TrendVideoHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        RotateLoading progressBar;
        ImageView playIcon;

        TrendVideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sadvideo);
            progressBar = itemView.findViewById(R.id.sprogress);
            playIcon = itemView.findViewById(R.id.playE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getLayoutPosition is read on click, so the values come from the item the
                    // cell currently displays.
                    AdConfig.selectedVideoUrl = items.get(getLayoutPosition()).getVideos();
                    AdConfig.selectedVideoImage = items.get(getLayoutPosition()).getImages();

                    // The Intent holds no extras; the selected values reach this call only through
                    // the AdConfig static fields set above.
                    activityLauncher.showAd(context, new Intent(context, DisplayActivity.class), true, false);


                }
            });
        }
    }

    /**
     * Reached from RecyclerView and from the three hooks above; position must lie in 0..size-1
     * since items.get is unguarded.
     */
    @Override
    public void onBindViewHolder(TrendVideoHolder holder, @SuppressLint("RecyclerView") int position) {

        // The spinner is started and hidden within this call, before Glide's asynchronous load
        // finishes; the placeholder shows meanwhile.
        holder.progressBar.start();
        // The launcher icon acts as placeholder and error image, so a failed load leaves it in
        // place.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        holder.progressBar.setVisibility(View.GONE);
        // The play icon is reapplied on every bind, so reused holders match new ones.
        holder.playIcon.setImageResource(R.drawable.play_icon);
    }

    @Override
    public int getItemCount() {
        // Returns the size of the live list that binds and taps index into.
        return items.size();
    }
}
