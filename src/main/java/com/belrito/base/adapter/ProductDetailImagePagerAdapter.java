package com.belrito.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrito.R;
import com.belrito.base.model.Media;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import app.model.ProductItem;

/**
 * The images and videos of a product in the detail screen's pager. A page is a RelativeLayout:
 * an image, or a video in a player view (id video_player) whose player is kept in players, so
 * that the screen can pause and release them.
 */
public class ProductDetailImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public List<Media> mediaList;
    public List<ExoPlayer> players = new ArrayList<>();
    /** The product whose media the pager shows, and the screen it is shown in (set by the detail screen). */
    public ProductItem product;
    public Activity activity;

    public ProductDetailImagePagerAdapter(Context context, List<Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList != null ? mediaList : new ArrayList<>();
    }

    /** The pager of a product's media in the given screen. */
    public ProductDetailImagePagerAdapter(Activity activity, ProductItem product) {
        this(activity, product.getMedia());
        this.product = product;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Media media = mediaList.get(position);
        RelativeLayout page = new RelativeLayout(context);
        if (media.getMediaContentType() != null && media.getMediaContentType().contains("VIDEO")) {
            PlayerView playerView = new PlayerView(context);
            playerView.setId(R.id.video_player);
            ExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            player.setMediaItem(MediaItem.fromUri(Uri.parse(media.getUrl())));
            player.prepare();
            playerView.setPlayer(player);
            players.add(player);
            page.addView(playerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(context).load(media.getUrl()).into(image);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Pauses every video of the pager. */
    public void pauseAll() {
        for (ExoPlayer player : players) {
            if (player != null) {
                player.pause();
            }
        }
    }
}
