package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belrito.base.model.Media;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Plays the "media" extra on the whole screen from "media_position"; on back the position reached
 * goes back to the caller as "media_position".
 */
public class VideoFullscreenActivity extends BelritoBaseActivity {

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyledPlayerView playerView = new StyledPlayerView(this);
        setContentView(playerView);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        Media media = (Media) getIntent().getSerializableExtra("media");
        if (media != null && media.getUrl() != null) {
            player.setMediaItem(MediaItem.fromUri(media.getUrl()));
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
        result.putExtra("media_position", player.getCurrentPosition());
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
