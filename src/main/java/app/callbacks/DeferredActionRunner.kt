/*
 * Packs several deferred steps into one Runnable, picking the step by mode and casting target to
 * the owner that step needs. The steps are: showing login progress, confirming a dispatcher with
 * "YES", offering a no-internet dialog in chat, refreshing a place adapter, fading out a
 * highlight, reporting a failed result, or running target itself as a Runnable.
 */
package app.callbacks

import android.view.View
import app.analytics.AppDialogs
import app.api.CallbackDispatcher
import app.api.PlaceArrayAdapter
import app.callback.QuickAddToCartClickListener
import com.belrito.R.color as ColorRes
import app.shopify.ResultCallback
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.chat.MessageScreenActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/**
 * target is nullable only for the fallback branch, where null makes run do nothing; the other
 * branches cast to non-null types and throw on null.
 */
class DeferredActionRunner(
    val target: Any?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as CommonLoginActivity
                activity.progressLayout.visibility = View.VISIBLE
            }

            1 -> {
                val handler = target as CallbackDispatcher
                handler.onConfirmResponse("YES")
            }

            2 -> {
                val activity = target as MessageScreenActivity
                // The dialog's retry action is a UiActionRunnable with mode 3, bound to the same
                // activity.
                AppDialogs(activity).showNoInternetDialog(UiActionRunnable(activity, 3), true, null)
            }

            3 -> {
                val adapter = target as PlaceArrayAdapter
                adapter.notifyDataSetChanged()
            }

            4 -> {
                val listener = target as QuickAddToCartClickListener
                val fragment = listener.fragment
                // The highlight is tinted gray first and then faded out over 500 ms; context!!
                // throws if the fragment is no longer attached.
                fragment.highlightView.setBackgroundColor(
                    fragment.context!!.resources.getColor(ColorRes.base_gray_color)
                )
                val animation = YoYo.with(Techniques.FadeOut)
                animation.duration(500L)
                animation.playOn(listener.fragment.highlightView)
            }
            5 -> {
                val callback = target as ResultCallback
                callback.onResult(false, null)
            }

            else -> {
                // Any mode above 5, or a negative one, treats target as a plain Runnable and runs
                // it on the current thread.
                val runnable = target as Runnable?
                runnable?.run()
            }
        }
    }
}
