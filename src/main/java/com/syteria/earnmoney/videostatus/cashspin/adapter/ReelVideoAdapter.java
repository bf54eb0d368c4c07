/*
 * Shows a list of video entries as RecyclerView cells, each with a thumbnail and a play icon, and
 * passes a tap to an interstitial ad call along with a DisplayActivity Intent. The adapter keeps
 * the list and Context it is given. Each holder inflates the englishvideo layout. Binding loads
 * the item's image via Glide. A click sets the item's video and image on static AdConfig fields,
 * then calls InterstitialAdManager.showAd.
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
import com.syteria.earnmoney.videostatus.cashspin.Api.DianaVideo;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.victor.loading.rotate.RotateLoading;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ReelVideoAdapter extends RecyclerView.Adapter<ReelVideoAdapter.ReelVideoHolder>{

    /**
     * Stored by reference; binds, taps and getItemCount read it directly, and its size limits
     * every position used.
     */
    private List<DianaVideo> items;
    private Context context;

    /**
     * Created in the constructor from the same Context and shared by all holders' click listeners.
     */
    InterstitialAdManager activityLauncher;

    public ReelVideoAdapter(List<DianaVideo> items, Context context) {
        this.items = items;
        this.context = context;
        activityLauncher = new InterstitialAdManager(context);
    }

    /**
     * Rebinds on attach. Position -1 and positions at or past the end of the list are filtered
     * out, so items.get cannot go out of range here.
     */
    @Override
    public void onViewAttachedToWindow(ReelVideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called when attached to window. Bind the entire view.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Same guarded rebind on recycle; a holder whose position is -1 is skipped.
     */
    @Override
    public void onViewRecycled(ReelVideoHolder holder) {
        super.onViewRecycled(holder);
        // Called when the view is recycled.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * A rebind on detach as well, so attach, detach and recycle may each start a Glide load for
     * the cell.
     */
    @Override
    public void onViewDetachedFromWindow(ReelVideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Called when the view is not visible
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public ReelVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false since RecyclerView attaches the view itself; parent only resolves
        // root layout params.
        View view = inflater.inflate(R.layout.englishvideo, parent, false);
        return new ReelVideoHolder(view);
    }

    /**
     * A non-static inner class, so the listener can use the enclosing adapter's items, context and
     * activityLauncher.
     */
    class ReelVideoHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        RotateLoading progressBar;
        ImageView playIcon;

        ReelVideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sadvideo);
            progressBar = itemView.findViewById(R.id.sprogress);
            playIcon = itemView.findViewById(R.id.playE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Read at click time, so the values come from the item currently shown in this
                    // cell.
                    AdConfig.selectedVideoUrl = items.get(getLayoutPosition()).getVideos();
                    AdConfig.selectedVideoImage = items.get(getLayoutPosition()).getImages();

                    // The Intent has no extras; the selected values reach this call only through
                    // the AdConfig static fields written just above.
                    activityLauncher.showAd(context, new Intent(context, DisplayActivity.class), true, false);


                }
            });
        }
    }

    /**
     * Invoked by RecyclerView and by the three hooks above; position must stay within 0..size-1
     * because items.get is unguarded.
     */
    @Override
    public void onBindViewHolder(ReelVideoHolder holder, @SuppressLint("RecyclerView") int position) {

        // The spinner is started and hidden in one call, before Glide's asynchronous load
        // finishes; the placeholder shows until the image arrives.
        holder.progressBar.start();
        // The launcher icon is both placeholder and error image, so a failed load keeps that icon.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        holder.progressBar.setVisibility(View.GONE);
        // The play icon is reapplied on every bind, so reused holders look the same as new ones.
        holder.playIcon.setImageResource(R.drawable.play_icon);
    }

    @Override
    public int getItemCount() {
        // Returns the live list's size; binds and taps index into that list.
        return items.size();
    }
}
