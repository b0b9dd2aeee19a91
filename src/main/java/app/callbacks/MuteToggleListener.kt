/*
 * Flips the player volume between 0 and 1 on each click, then loads the matching button image into
 * muteButton through Glide with disk caching.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import com.belrito.base.activity.VideoFullscreenActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.drawable.Drawable
import com.belrito.R.drawable as DrawableIds

/**
 * A custom [View.OnClickListener] that toggles the mute state of a video in a
 * fullscreen video activity.
 *
 */

class MuteToggleListener(
    val activity: VideoFullscreenActivity, val muteButton: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.getPlayer().setVolume(
            if (activity.getPlayer().volume > 0F) {
                0F
            } else {
                1F
            }
        )
        // Volume is read again after setVolume, so the image follows the new state: a player at
        // 0.5 goes to 0 and shows video_mute_btn, and one at 0 goes to 1 and shows
        // video_unmute_btn.
        val request: RequestBuilder<Drawable> = Glide.with(activity).load(
            if (activity.getPlayer().volume > 0F) {
                DrawableIds.video_unmute_btn
            } else {
                DrawableIds.video_mute_btn
            }
        )
        request.diskCacheStrategy(DiskCacheStrategy.ALL)
        request.into(muteButton)
    }
}
