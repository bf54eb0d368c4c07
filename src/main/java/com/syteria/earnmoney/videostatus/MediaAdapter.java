/*
 * RecyclerView adapter over a list of media file paths. Each row loads a thumbnail with Glide,
 * adds a play icon for .mp4 paths, and wires three actions. Tapping the thumbnail goes through
 * InterstitialAdManager to CreationFullPlayActivity and records the path in
 * AdConfig.savedVideoPath. The share button scans the file, then sends it through a chooser. The
 * delete button asks for confirmation, then removes the file and its list entry. The path list is
 * a static field that every constructor replaces, so all adapter instances read the list passed
 * most recently.
 */
package com.syteria.earnmoney.videostatus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.dailyearn.CreationFullPlayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.InterstitialAdManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.PhotoViewHolder> {
    Context context;

    InterstitialAdManager adHelper;

    /**
     * Static, so it is shared by every MediaAdapter. Each new adapter points it at its own
     * argument, which replaces the list for any existing instance.
     */
    public static ArrayList<String> mediaPaths = new ArrayList<>();

    public MediaAdapter(Context context, ArrayList<String> mediaPaths) {
        this.context = context;
        this.mediaPaths = mediaPaths;
        // One ad manager is created per adapter and reused for every thumbnail tap.
        adHelper = new InterstitialAdManager(context);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder photoViewHolder, final int i) {
        bindHolder(photoViewHolder, i);
    }

    @Override
    public int getItemCount() {
        return mediaPaths.size();
    }

    public PhotoViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gridphoto, parent, false);
        return new PhotoViewHolder(view);
    }

    public void bindHolder(PhotoViewHolder holder, final int position) {
        String mediaPath = mediaPaths.get(position);
        Uri uri = Uri.parse(mediaPath);

        String photoPath = uri.toString();
        // The check is a substring match on the path, so "/x/clip.mp4" gets the play icon and
        // "/x/pic.jpg" does not.
        if (photoPath.contains(".mp4")) {
            holder.playIcon.setImageResource(R.drawable.play_icon);
        }
        Glide.with(context).load(mediaPaths.get(position)).into(holder.thumbnail);
        // setClipToOutline exists only from API 21 (Lollipop), so older devices skip the clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.thumbnail.setClipToOutline(true);
        }

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The selected path is stored in AdConfig.savedVideoPath after the ad helper has
                // been asked to start CreationFullPlayActivity.
                adHelper.showAd(context, new Intent(context, CreationFullPlayActivity.class), true, false);
                AdConfig.savedVideoPath = mediaPaths.get(position);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            public void onClick(View v) {

                final String videoPath = mediaPaths.get(position);
                // Scanning the file first supplies the content Uri that the completion callback
                // attaches as EXTRA_STREAM. The raw path is also sent as EXTRA_TEXT.
                MediaScannerConnection.scanFile(context, new String[]{videoPath},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @SuppressLint({"WrongConstant"})
                            public void onScanCompleted(String path, Uri uri) {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("video/*");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, path);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
                            }
                        });
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setMessage("Do you want to delete this Video & Image ?");
                builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The file is deleted only if it exists, but the list entry at this
                        // position is removed either way.
                        File file = new File(mediaPaths.get(position));
                        if (file.exists()) {
                            file.delete();
                        }
                        mediaPaths.remove(position);
                        // The broadcast asks the media scanner to refresh its record for the file
                        // just deleted.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        // The whole list is rebound, so rows after the removed one get their new
                        // positions for later clicks.
                        notifyDataSetChanged();

                        // A toast tells the user that the last item has been deleted. The empty
                        // list itself stays on screen.
                        if (mediaPaths.size() == 0) {
                            Toast.makeText(context, "No Data Found..", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Looks up the four image views of the gridphoto layout once per holder, so binding does not
     * search the view tree again.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView playIcon;
        ImageView shareButton;
        ImageView deleteButton;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imgcon);
            playIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            shareButton = (ImageView) itemView.findViewById(R.id.imgShare);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
        }
    }
}
