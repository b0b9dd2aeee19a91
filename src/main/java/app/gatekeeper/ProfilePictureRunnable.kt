/*
 * Bundles the outcome of a profile picture load (request, error, cache flag, bitmap) into a
 * ProfileImageResult and, when run, passes it with the callback's outer instance to
 * ProfilePictureView.a.
 */
package app.gatekeeper

import android.graphics.Bitmap
import com.facebook.login.widget.ProfilePictureView

class ProfilePictureRunnable(val request: ProfilePictureRequest, val error: Exception?,
                             val fromCache: Boolean, val bitmap: Bitmap?,
                             val callback: ProfilePictureRequest.Callback?) : Runnable
{
    override fun run()
    {
        val result = ProfileImageResult(request, error, fromCache, bitmap)

        ProfilePictureView.a((callback as ProfilePictureView.b).`this$0`, result)
    }
}
