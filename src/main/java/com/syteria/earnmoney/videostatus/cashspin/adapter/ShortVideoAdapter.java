/*
 * Shows a list of video entries as RecyclerView cells, each with a thumbnail and a play icon, and
 * sends a tap to an interstitial ad call with a DisplayActivity Intent. The adapter keeps the list
 * and Context it is given. Each holder inflates the englishvideo layout. Binding loads the item's
 * image with Glide. A tap records the item's video and image in static AdConfig fields before
 * calling InterstitialAdManager.showAd.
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
import com.syteria.earnmoney.videostatus.cashspin.Api.ClaraVideo;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.victor.loading.rotate.RotateLoading;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoAdapter.ShortVideoHolder>{

    /**
     * Not copied; every bind, tap and getItemCount reads this list directly, so its size bounds
     * all positions used.
     */
    private List<ClaraVideo> items;
    private Context context;

    /**
     * One manager per adapter, created from the constructor's Context and shared by the holders'
     * click listeners.
     */
    InterstitialAdManager activityLauncher;

    public ShortVideoAdapter(List<ClaraVideo> items, Context context) {
        this.items = items;
        this.context = context;
        activityLauncher = new InterstitialAdManager(context);
    }

    /**
     * Rebinds on attach. The guard rejects position -1 and any position at or past the list's
     * size, so items.get stays in range.
     */
    @Override
    public void onViewAttachedToWindow(ShortVideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called when attached to window. Bind the entire view.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Guarded rebind on recycle; a holder with no layout position (-1) is left untouched.
     */
    @Override
    public void onViewRecycled(ShortVideoHolder holder) {
        super.onViewRecycled(holder);
        // Called when the view is recycled.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Detach rebinds too, so attach, detach and recycle can each launch a Glide load for one cell.
     */
    @Override
    public void onViewDetachedFromWindow(ShortVideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Called when the view is not visible
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public ShortVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view; parent is given so root layout
        // params resolve.
        View view = inflater.inflate(R.layout.englishvideo, parent, false);
        return new ShortVideoHolder(view);
    }

    /**
     * A non-static inner class, so the listener reaches the enclosing adapter's items, context and
     * activityLauncher.
     */
    class ShortVideoHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        RotateLoading progressBar;
        ImageView playIcon;

        ShortVideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sadvideo);
            progressBar = itemView.findViewById(R.id.sprogress);
            playIcon = itemView.findViewById(R.id.playE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read on tap, so the values match the item the cell shows at
                    // that moment.
                    AdConfig.selectedVideoUrl = items.get(getLayoutPosition()).getVideos();
                    AdConfig.selectedVideoImage = items.get(getLayoutPosition()).getImages();

                    // No extras are put in the Intent; the choice reaches this call only through
                    // the AdConfig static fields assigned above.
                    activityLauncher.showAd(context, new Intent(context, DisplayActivity.class), true, false);


                }
            });
        }
    }

    /**
     * Called from RecyclerView and from the three hooks above; position must be in 0..size-1
     * because items.get is unchecked.
     */
    @Override
    public void onBindViewHolder(ShortVideoHolder holder, @SuppressLint("RecyclerView") int position) {

        // The spinner is started and hidden in the same call, before Glide's asynchronous load
        // completes; the placeholder fills the gap.
        holder.progressBar.start();
        // The launcher icon doubles as placeholder and error image, so it remains if the load
        // fails.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        holder.progressBar.setVisibility(View.GONE);
        // The play icon is set on each bind, keeping reused and new holders alike.
        holder.playIcon.setImageResource(R.drawable.play_icon);
    }

    @Override
    public int getItemCount() {
        // Size of the live list used by binds and taps.
        return items.size();
    }
}
