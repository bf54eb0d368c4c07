/*
 * Lists SadVideo entries in a RecyclerView, where each row shows a Glide thumbnail, a play icon
 * and the entry's name in the layout's own typeface. A tap calls InterstitialAdManager.showAd with
 * an Intent for DisplayActivity that carries no extras. The tapped entry's video URL, title and
 * image are then written into AdConfig's static fields. Three lifecycle overrides bind a holder
 * again whenever it is attached, detached or recycled.
 */
package com.syteria.earnmoney.videostatus.dailyearn.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.InterstitialAdManager;
import com.syteria.earnmoney.videostatus.dailyearn.Api.SadVideo;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.victor.loading.rotate.RotateLoading;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SadVideoAdapter extends RecyclerView.Adapter<SadVideoAdapter.SadViewHolder> {
    InterstitialAdManager navigator;
    /**
     * The caller's list itself, not a copy, so every bind, count and click reads it as it is at
     * that moment.
     */
    private List<SadVideo> items;
    private Context context;

    public SadVideoAdapter(List<SadVideo> items, Context context) {
        this.items = items;
        this.context = context;
        navigator = new InterstitialAdManager(context);
    }

    @Override
    public SadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kannadvideo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final SadViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {

        viewHolder.progressBar.start();
        Glide.with(context).asBitmap()
                .load(items.get(i).getImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(viewHolder.thumbnail);
        // Runs as soon as Glide queues the load, so the spinner disappears before the image
        // arrives. The launcher icon stays while loading and on failure.
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.playIcon.setImageResource(R.drawable.play_icon);

        // Kept on the holder so the click handler sends this name as the title. This adapter sets
        // no typeface, so the text keeps the layout's font.
        viewHolder.name = items.get(i).getName();
        viewHolder.titleView.setText(viewHolder.name);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class SadViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RotateLoading progressBar;
        TextView titleView;
        String name;
        ImageView playIcon;

        SadViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.kannadvideo);
            progressBar = (RotateLoading) itemView.findViewById(R.id.kprogress);
            titleView = (TextView) itemView.findViewById(R.id.kplay);
            playIcon = (ImageView) itemView.findViewById(R.id.playK);

            // Set once per holder, so the handler looks up its entry by getLayoutPosition at click
            // time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigator.showAd(context, new Intent(context, DisplayActivity.class), true, false);
                    // AdConfig is static and all four adapters write these fields, so the newest
                    // tap wins.
                    AdConfig.selectedVideoUrl = items.get(getLayoutPosition()).getVideo();
                    AdConfig.selectedVideoTitle = name;
                    AdConfig.selectedVideoImage = items.get(getLayoutPosition()).getImage();
                }
            });
        }
    }

    // Each lifecycle callback below binds the holder again at its current position while the list holds it.
    @Override
    public void onViewAttachedToWindow(SadViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getLayoutPosition is -1 when the holder has no laid-out position. With 2 items only 0
        // and 1 pass, so items.get never goes out of range.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public void onViewRecycled(SadViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public void onViewDetachedFromWindow(SadViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }
}
