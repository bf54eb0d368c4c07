/*
 * Shows a list of FullScreenVideo items in a RecyclerView, one thumbnail card per item inflated
 * from the englishvideo layout. Binding loads each item's image URL into the card with Glide and
 * resets the spinner and play icon. The view holder's click listener copies the tapped item's
 * video and image URLs into static fields on AdConfig. It then passes an intent for
 * DisplayActivity to InterstitialAdManager.showAd, so opening that screen goes through the ad
 * manager. The list and context given to the constructor are shared by binding, counting and click
 * handling.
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
import com.syteria.earnmoney.videostatus.cashspin.Api.FullScreenVideo;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.victor.loading.rotate.RotateLoading;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ThumbVideoAdapter extends RecyclerView.Adapter<ThumbVideoAdapter.ThumbViewHolder> {

    /**
     * Stored as passed, with no copy made here, so getItemCount and every click read the caller's
     * current list.
     */
    private List<FullScreenVideo> items;
    private Context context;
    /**
     * One ad manager per adapter, built from the constructor's context and shared by every
     * holder's click listener.
     */
    InterstitialAdManager launcher;
    public ThumbVideoAdapter(List<FullScreenVideo> items, Context context) {
        this.items = items;
        this.context = context;
        launcher = new InterstitialAdManager(context);

    }

    @Override
    public void onViewAttachedToWindow(ThumbViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Each lifecycle hook below binds the holder again at its current layout position, so the
        // views are refreshed whenever the holder changes state, while the list holds that position.
        int position = holder.getLayoutPosition();
        // getLayoutPosition gives -1 when the holder has no position, and with three items a stale
        // position of 3 also fails this check, so both cases skip the rebind instead of indexing
        // out of range.
        if (position >= 0 && position < items.size())
            onBindViewHolder(holder,position);
    }
    @Override
    public void onViewRecycled(ThumbViewHolder holder) {
        super.onViewRecycled(holder);
        int position = holder.getLayoutPosition();
        if (position >= 0 && position < items.size())
            onBindViewHolder(holder,position);
    }
    @Override
    public void onViewDetachedFromWindow(ThumbViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getLayoutPosition();
        if (position >= 0 && position < items.size())
            onBindViewHolder(holder,position);
    }
    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout because viewType is ignored; the parent's context
        // inflates it, while Glide and the click handler use the constructor's context.
        return new ThumbViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.englishvideo, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        // The spinner is started here and hidden again at the end of this same call, without
        // waiting for Glide's asynchronous load.
        holder.progress.start();
        // Load the thumbnail image, with the launcher icon as placeholder and error image
        Glide.with(context).asBitmap()
                .load(items.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        holder.progress.setVisibility(View.GONE);
        // Set on every bind, so a reused holder always shows the play icon.
        holder.playButton.setImageResource(R.drawable.play_icon);
    }

    @Override
    public int getItemCount() {
        // The size is read live from the list, so an empty list shows no cards and
        // onBindViewHolder is never called.
        return items.size();
    }

    class ThumbViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RotateLoading progress;
        ImageView playButton;

        ThumbViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in the englishvideo layout, or findViewById returns null and
            // binding fails on first use.
            thumbnail =itemView.findViewById(R.id.sadvideo);
            progress = itemView.findViewById(R.id.sprogress);
            playButton = itemView.findViewById(R.id.playE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // AdConfig's fields are static, so they hold only the last item tapped in any
                    // adapter; both are written before showAd is called.
                    AdConfig.selectedVideoUrl = items.get(getLayoutPosition()).getVideos();
                    AdConfig.selectedVideoImage = items.get(getLayoutPosition()).getImages();
                    // The two flags are interpreted inside InterstitialAdManager, and each adapter
                    // in this package passes the same values.
                    launcher.showAd(context,new Intent(context, DisplayActivity.class),true,false);


                }
            });

        }



    }

}
