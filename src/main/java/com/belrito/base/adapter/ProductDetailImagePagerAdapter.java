/*
 * Builds one page per medium when the pager asks and takes it down when the pager drops it, so
 * views and players exist only for the pages the pager keeps. instantiateItem picks the page kind
 * in a fixed order: picture first, then video, then everything else as a 3D model. isPicture and
 * the video test share the same width and content-type checks. Each in-place video gets its own
 * ExoPlayer, which is added to players when its page is built and released and removed in
 * destroyItem; pauseAll walks that list. The tap handlers are listener classes given this adapter
 * and the page's position or views.
 */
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

import app.api.ArViewClickListener;
import app.api.MediaClickListener;
import app.api.PhotoClickListener;
import app.api.PlayerStateListener;
import app.api.VideoItemClickListener;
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
        // product must be non-null. Its media list goes through the first constructor, so a null
        // list becomes an empty one.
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
        // instantiateItem returns the page view itself as the key, so a view belongs to a key only
        // when both are the same object.
        return view == object;
    }

    /**
     * A page: the picture, which opens the photo screen (PhotoClickListener); a video, played in
     * place from its play button (VideoItemClickListener), with a full-screen button
     * (MediaClickListener) shown while it plays (PlayerStateListener); an outside video, whose play
     * button opens it on its own screen; a 3D model, which opens in the AR viewer. DtoMapper gives
     * a Shopify video only its source's size and no content type, so a medium with a width is taken
     * for a video, and one whose address ends in ".glb" for a 3D model (guesses from DtoMapper).
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Media media = mediaList.get(position);
        RelativeLayout page = new RelativeLayout(context);
        ImageView image = new ImageView(context);
        // CENTER_CROP fills the page and cuts off the picture's edges rather than leaving bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is added first, so the views added after it lie on top of it.
        page.addView(image, fill());
        boolean external = "EXTERNAL_VIDEO".equals(media.getMediaContentType());
        // A null address is replaced here so the loading and parsing calls below are never given
        // null.
        String url = media.getUrl() != null ? media.getUrl() : "";
        if (isPicture(media)) {
            page.setOnClickListener(new PhotoClickListener(this, position));
            Glide.with(context).load(url).into(image);
        } else if (external || media.getWidth() != null) {
            ImageView play = new ImageView(context);
            play.setImageResource(android.R.drawable.ic_media_play);
            // The player stays null for an outside video, so VideoItemClickListener is given no
            // player in that case.
            ExoPlayer player = null;
            if (!external) {
                PlayerView playerView = new PlayerView(context);
                // The fixed id is how destroyItem finds this player view again.
                playerView.setId(R.id.video_player);
                player = new SimpleExoPlayer.Builder(context).build();
                player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
                playerView.setPlayer(player);
                // Each player is listed so pauseAll can reach it; destroyItem takes it out again.
                players.add(player);
                // Index 0 puts the player view below the preview image and every other view of the
                // page.
                page.addView(playerView, 0, fill());
                RelativeLayout controls = new RelativeLayout(context);
                // The controls start hidden and are handed to PlayerStateListener below.
                controls.setVisibility(View.GONE);
                ImageView fullscreen = new ImageView(context);
                fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
                fullscreen.setOnClickListener(new MediaClickListener(this, position));
                RelativeLayout.LayoutParams corner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Aligning to the bottom and the end puts the full-screen button in the lower
                // corner, on the right in left-to-right layouts.
                corner.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                corner.addRule(RelativeLayout.ALIGN_PARENT_END);
                controls.addView(fullscreen, corner);
                page.addView(controls, fill());
                player.addListener(new PlayerStateListener(this, play, controls, image, playerView));
            }
            play.setOnClickListener(new VideoItemClickListener(this, media, player));
            RelativeLayout.LayoutParams centre = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            centre.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The play button is added last, so it lies on top of the image and the player.
            page.addView(play, centre);
            // Video pages load the medium's preview image into the image view, while picture pages
            // load its url.
            Glide.with(context).load(media.getPreviewImage()).into(image);
        } else {
            // This branch is reached only when the medium is neither a picture nor a video. By
            // isPicture that means it has no width and no external type, so its address ends in
            // ".glb".
            page.setOnClickListener(new ArViewClickListener(this, position));
            Glide.with(context).load(media.getPreviewImage()).into(image);
        }
        // The page is added to the container here, because PagerAdapter leaves attaching to
        // instantiateItem.
        container.addView(page);
        return page;
    }

    /** Whether the medium is a picture: no video (outside or with a size) and no 3D model. */
    public static boolean isPicture(Media media) {
        // E.g. a medium with a width of 1280 is a video, and one with no width, no external type
        // and an address ending ".jpg" is a picture. endsWith is case-sensitive, so an address
        // ending ".GLB" counts as a picture.
        return media.getWidth() == null && !"EXTERNAL_VIDEO".equals(media.getMediaContentType())
                && (media.getUrl() == null || !media.getUrl().endsWith(".glb"));
    }

    private static RelativeLayout.LayoutParams fill() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page is detached first; findViewById still searches the detached page.
        container.removeView((View) object);
        PlayerView playerView = ((View) object).findViewById(R.id.video_player);
        if (playerView != null && playerView.getPlayer() != null) {
            // The player is taken out of players before it is released, so pauseAll never reaches
            // a released player.
            players.remove(playerView.getPlayer());
            playerView.getPlayer().release();
            // Clearing the view's player leaves the dropped page holding no released player.
            playerView.setPlayer(null);
        }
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
