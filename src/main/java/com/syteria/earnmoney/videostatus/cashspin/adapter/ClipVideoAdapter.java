/*
 * Shows a list of video entries as RecyclerView cells, each with a thumbnail and a play icon, and
 * starts DisplayActivity through an interstitial ad call when a cell is tapped. The adapter keeps
 * the list and Context it is given. Each holder inflates the englishvideo layout. Binding loads
 * the item's image URL with Glide. A tap copies the item's video and image values into static
 * AdConfig fields before the DisplayActivity Intent goes to InterstitialAdManager.showAd.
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
import com.syteria.earnmoney.videostatus.cashspin.Api.EmmaVideo;
import com.syteria.earnmoney.videostatus.dailyearn.DisplayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.victor.loading.rotate.RotateLoading;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ClipVideoAdapter extends RecyclerView.Adapter<ClipVideoAdapter.ClipVideoHolder>{

    /**
     * Kept as passed, not copied; every bind, tap and getItemCount reads this same list, so its
     * size bounds every position used here.
     */
    private List<EmmaVideo> items;
    private Context context;

    /**
     * A single manager, built in the constructor with the adapter's Context, is shared by every
     * holder's click listener.
     */
    InterstitialAdManager activityLauncher;

    public ClipVideoAdapter(List<EmmaVideo> items, Context context) {
        this.items = items;
        this.context = context;
        activityLauncher = new InterstitialAdManager(context);
    }

    /**
     * Rebinds on attach. The range check skips a holder with no layout position (-1) or one at or
     * past the end of the list, so items.get cannot throw here.
     */
    @Override
    public void onViewAttachedToWindow(ClipVideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called when attached to window. Bind the entire view.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Rebinds on recycle under the same guard; a holder that no longer has a position (-1) is left
     * as it is.
     */
    @Override
    public void onViewRecycled(ClipVideoHolder holder) {
        super.onViewRecycled(holder);
        // Called when the view is recycled.
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    /**
     * Detach rebinds too, so attach, detach and recycle can each start a fresh Glide load for the
     * same cell.
     */
    @Override
    public void onViewDetachedFromWindow(ClipVideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Called when the view is not visible
        if (holder.getLayoutPosition() >= 0 && holder.getLayoutPosition() < items.size())
            onBindViewHolder(holder, holder.getLayoutPosition());
    }

    @Override
    public ClipVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the root's layout params resolve against it.
        View view = inflater.inflate(R.layout.englishvideo, parent, false);
        return new ClipVideoHolder(view);
    }

    /**
     * A non-static inner class, so the click listener can reach the enclosing adapter's items,
     * context and activityLauncher.
     */
    class ClipVideoHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        RotateLoading progressBar;
        ImageView playIcon;

        ClipVideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sadvideo);
            progressBar = itemView.findViewById(R.id.sprogress);
            playIcon = itemView.findViewById(R.id.playE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read when the tap happens, so the values come from the item
                    // the cell shows now, not the one it was first created for.
                    AdConfig.selectedVideoUrl = items.get(getLayoutPosition()).getVideos();
                    AdConfig.selectedVideoImage = items.get(getLayoutPosition()).getImages();

                    // The Intent carries no extras; the selected video and image reach this point
                    // only through the AdConfig static fields written just above.
                    activityLauncher.showAd(context, new Intent(context, DisplayActivity.class), true, false);


                }
            });
        }
    }

    /**
     * Called by RecyclerView and by the three hooks above; position must lie in 0..size-1 because
     * items.get is unguarded here.
     */
    @Override
    public void onBindViewHolder(ClipVideoHolder holder, @SuppressLint("RecyclerView") int position) {

        // The spinner is started and then hidden within this call, before Glide's asynchronous
        // load can finish; the placeholder fills the thumbnail meanwhile.
        holder.progressBar.start();
        // The launcher icon is the placeholder while loading and also the error image if the load
        // fails.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.thumbnail);
        holder.progressBar.setVisibility(View.GONE);
        // The play icon is set on every bind, so a reused holder shows the same overlay as a new
        // one.
        holder.playIcon.setImageResource(R.drawable.play_icon);
    }

    @Override
    public int getItemCount() {
        // Returns the live list's size; binds and taps index into this same list.
        return items.size();
    }
}
