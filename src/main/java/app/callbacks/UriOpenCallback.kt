/*
 * Runs a CategoryChoiceAction on the UI thread with the completion result and the dialog, message
 * and uri captured at construction.
 */
package app.callbacks

import android.app.AlertDialog
import android.net.Uri
import app.analytics.BooleanListener
import com.belrito.base.activity.BaseProductDetailActivity

/**
 * A custom [BooleanListener] used for handling URI open callbacks
 */

class UriOpenCallback(
    val activity: BaseProductDetailActivity,
    val dialog: AlertDialog?,
    val message: String?,
    val uri: Uri
) :
    BooleanListener {

    /**
     * dialog must be non-null here, or the !! throws.
     */
    override fun onComplete(success: Boolean) {
        activity.runOnUiThread(
            CategoryChoiceAction(
                dialog!!, success, message, activity, uri
            )
        )
    }
}
