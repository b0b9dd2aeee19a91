/*
 * Runs one of five click actions, chosen by actionType, after casting target to the owner that
 * action expects. Type 0 opens the payment choice or checkout from the basket, 1 opens login, 2
 * goes back from chat, and 3 opens the language and currency chooser. Any other value opens the
 * order note screen from the review fragment. A target that does not match its actionType throws
 * ClassCastException when the view is clicked.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.activity.CommonOrderNoteActivity
import com.belrito.base.activity.CommonPreviewLoginActivity
import com.belrito.base.activity.chat.MessageScreenActivity as ChatScreen
import com.belrito.base.adapter.CommonGroupMenuAdapter
import com.belrito.base.fragment.CheckoutPaymentOptionBottomSheetFragment
import com.belrito.base.fragment.CommonReviewFragment
import app.analytics.UserSession
import io.realm.Realm

/**
 * target is typed Any so one listener class can serve several unrelated owners; actionType alone
 * decides which cast is made.
 */
class ActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = target as CommonBasketActivity
                // A visible progress layout means work is already under way, so taps are ignored
                // until it is hidden.
                if (activity.progressLayout.visibility != View.VISIBLE) {
                    // With payment options configured the user picks one first, otherwise checkout starts directly
                    if (UserSession.findConfig(Realm.getDefaultInstance())!!.getPaymentOptions() != null
                        && UserSession.findConfig(Realm.getDefaultInstance())!!.getPaymentOptions().size > 0
                    ) {
                        // A fresh sheet is created and stored on the activity on each tap,
                        // replacing any earlier reference; it is cancelable, so the user can
                        // dismiss it without picking an option.
                        activity.paymentOptionSheet = CheckoutPaymentOptionBottomSheetFragment()
                        activity.paymentOptionSheet.isCancelable = true
                        activity.paymentOptionSheet.show(activity.supportFragmentManager, "sad")
                    } else {
                        activity.proceedToCheckout(false)
                    }
                }
            }

            1 -> {
                val activity = target as CommonPreviewLoginActivity
                activity.openLogin()
            }

            2 -> {
                val activity = target as ChatScreen
                activity.onBackPressed()
            }

            3 -> {
                val adapter = target as CommonGroupMenuAdapter
                // Started from the adapter's activity, so request code 900 comes back to that
                // activity's onActivityResult, not to the adapter.
                adapter.activity.startActivityForResult(
                    Intent(
                        adapter.activity,
                        CommonChooseLanguageAndCurrencyActivity::class.java
                    ), 900
                )
            }

            else -> {
                // Every actionType outside 0 to 3, negatives included, falls through to this
                // branch.
                val fragment = target as CommonReviewFragment
                if (fragment.progressLayout.visibility != View.VISIBLE) {
                    val intent = Intent(fragment.context, CommonOrderNoteActivity::class.java)
                    // Launched through the fragment, so request code 800 is delivered to the
                    // fragment's own onActivityResult.
                    fragment.startActivityForResult(intent, 800)
                }
            }
        }
    }
}
