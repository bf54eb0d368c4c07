/*
 * Shows a list of video entries as RecyclerView cells, each with a thumbnail and a play icon, and
 * routes a tap to an interstitial ad call given a DisplayActivity Intent. The adapter keeps the
 * list and Context it is given. Each holder inflates the englishvideo layout. Binding fetches the
 * item's image with Glide. A tap writes the item's video and image to static AdConfig fields
 * before calling InterstitialAdManager.showAd.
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
import com.syteria.earnmoney.videostatus.cashspin.Api.FionaVideo;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.victor.loading.rotate.RotateLoading;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FeedVideoAdapter extends RecyclerView.Adapter<FeedVideoAdapter.FeedVideoHolder>{

    /**
     * Held as passed, not copied; bind, tap and getItemCount read it directly, so its size bounds
     * each position used.
     */
    private List<FionaVideo> items;
    private Context context;

    /**
     * One manager per adapter, built from the constructor's Context and used by every holder's
     * click listener.
     */
    InterstitialAdManager activityLauncher;

    public FeedVideoAdapter(List<FionaVideo> items, Context context) {
        this.items = items;
        this.context = context;
        activityLauncher = new InterstitialAdManager(context);
    }

    /**
     * Rebinds on attach. The range check skips position -1 and positions at or beyond the list's
     * size, so items.get stays in range.
     */
    @Override
    public void onViewAttachedToWindow(FeedVideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called when attached to window. Bind the entire view.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Guarded rebind on recycle; nothing happens if the holder has no layout position (-1).
     */
    @Override
    public void onViewRecycled(FeedVideoHolder holder) {
        super.onViewRecycled(holder);
        // Called when the view is recycled.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Detach also rebinds, so attach, detach and recycle can each issue a new Glide load for one
     * cell.
     */
    @Override
    public void onViewDetachedFromWindow(FeedVideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Called when the view is not visible
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public FeedVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view; parent is passed only so root
        // layout params resolve.
        View view = inflater.inflate(R.layout.englishvideo, parent, false);
        return new FeedVideoHolder(view);
    }

    /**
     * A non-static inner class, so the listener reaches the enclosing adapter's items, context and
     * activityLauncher.
     */
    class FeedVideoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RotateLoading progressBar;
        ImageView playIcon;

        FeedVideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sadvideo);
            progressBar = itemView.findViewById(R.id.sprogress);
            playIcon = itemView.findViewById(R.id.playE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is taken at tap time, so the values match the item the cell
                    // displays now.
                    AdConfig.selectedVideoUrl = items.get(getLayoutPosition()).getVideos();
                    AdConfig.selectedVideoImage = items.get(getLayoutPosition()).getImages();

                    // The Intent carries no extras; the selected values reach this call only
                    // through the AdConfig static fields assigned above.
                    activityLauncher.showAd(context, new Intent(context, DisplayActivity.class), true, false);


                }
            });
        }
    }

    /**
     * Called by RecyclerView and by the three hooks above; position must be in 0..size-1 since
     * items.get is unchecked here.
     */
    @Override
    public void onBindViewHolder(FeedVideoHolder holder, @SuppressLint("RecyclerView") int position) {

        // The spinner is started and hidden within this call, before Glide's asynchronous load
        // ends; the placeholder covers the wait.
        holder.progressBar.start();
        // The launcher icon is used as placeholder and as error image, so a failed fetch leaves it
        // showing.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        holder.progressBar.setVisibility(View.GONE);
        // The play icon is set on each bind, keeping reused holders consistent with new ones.
        holder.playIcon.setImageResource(R.drawable.play_icon);
    }

    @Override
    public int getItemCount() {
        // Size of the live list that binds and taps index into.
        return items.size();
    }
}
