/*
 * Builds a full-screen ExoPlayer view in code, resumes the caller's media at the given position,
 * and returns the position reached as a result when the user backs out. The player is created in
 * onCreate and handed out through getPlayer to the listeners wired to the player's controls. It is
 * released in onDestroy, so it lives as long as the activity does.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.belrito.R;
import com.belrito.base.model.Media;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import app.callbacks.ActionClickListener4;
import app.callbacks.ActivityClickListener;
import app.callbacks.ActivityClickListener3;
import app.callbacks.MultiActionClickListener;

/**
 * Plays the "media" extra on the whole screen from "media_position"; on back the position reached
 * goes back to the caller as "media_position". The player's play, rewind and forward buttons are
 * the listeners' video branches (ActionClickListener4 kind 3, MultiActionClickListener kind 3,
 * ActivityClickListener3 kind 2: ten seconds each way), its close button ActivityClickListener's
 * (any kind above 3), which returns the position too.
 */
public class VideoFullscreenActivity extends BelritoBaseActivity {

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerView playerView = new PlayerView(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(playerView);
        // Gravity.END follows the layout direction, so in right-to-left layouts the close button
        // sits at the top left, over the video.
        root.addView(button(this, R.string.screen_button_close, new ActivityClickListener(this, 4)), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // These replace the click listeners of the view's own play, rewind and forward controls,
        // so those taps go through the listeners.
        playerView.findViewById(R.id.exo_play).setOnClickListener(new ActionClickListener4(this, 3));
        playerView.findViewById(R.id.exo_rew).setOnClickListener(new MultiActionClickListener(this, 3));
        playerView.findViewById(R.id.exo_ffwd).setOnClickListener(new ActivityClickListener3(this, 2));
        Media media = (Media) getIntent().getSerializableExtra("media");
        // Without a media extra or URL the player stays empty and idle, but the screen still
        // opens.
        if (media != null && media.getUrl() != null) {
            player.setMediaItem(MediaItem.fromUri(media.getUrl()));
            // Seeking before prepare makes playback start at the saved position; when the extra is
            // absent, playback starts at 0.
            player.seekTo(getIntent().getLongExtra("media_position", 0L));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        // The position is read before super.onBackPressed finishes the activity, while the player
        // is still live; it is released only in onDestroy.
        result.putExtra("media_position", player.getCurrentPosition());
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // After release, getPlayer still returns this instance, but it must not be used again.
        player.release();
        super.onDestroy();
    }
}
