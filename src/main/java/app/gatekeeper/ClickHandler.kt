/*
 * Dispatches view clicks by an integer id, casting the stored target to the class that id's branch
 * expects. Id 0 cancels a WebDialog, id 1 moves the address chooser to its review step, and id 2
 * opens sign-up from the login screen. Any other id validates the chat form and sends a message. A
 * target whose type does not match its id throws ClassCastException when the click arrives.
 */
package app.gatekeeper

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.analytics.AppDialogs
import app.analytics.AppUtils as CommonUtils
import app.shopify.AuthCallback
import com.belrito.R.string as StringRes2
import com.facebook.internal.WebDialog
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.CommonSignUpActivity
import com.belrito.base.activity.chat.MessageScreenActivity
import java.util.Locale

class ClickHandler(val target: Any, val id: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (id)
        {
            0 ->
            {
                target as WebDialog
                target.cancel()
            }

            1 ->
            {
                target as CommonChooseAdressActivity
                val activity = this.target
                val requestCode = CommonChooseAdressActivity.requestCode
                // Goes straight to the "review" step; the handler passes no other data to the
                // activity.
                activity.showStep("review")
            }

            2 ->
            {
                target as CommonLoginActivity
                val commonLoginActivity = target
                // Disabled before launching so that repeated taps do not start more sign-up
                // screens; nothing in this handler enables it again.
                commonLoginActivity.signUpButton.setEnabled(false)
                val intent = Intent(commonLoginActivity, CommonSignUpActivity::class.java)
                intent.putExtra("from", commonLoginActivity.from)
                // Only a login reached from "serviceManager" forwards the product, category and
                // Shopify product and variant ids from its own intent; a missing extra is
                // forwarded as null.
                if ("serviceManager".equals(commonLoginActivity.from))
                {
                    intent.putExtra("productId", commonLoginActivity.getIntent().getStringExtra("productId"))
                    intent.putExtra("categoryId", commonLoginActivity.getIntent().getStringExtra("categoryId"))
                    intent.putExtra("shopifyProductId", commonLoginActivity.getIntent().getStringExtra("shopifyProductId"))
                    intent.putExtra("shopifyVariantId", commonLoginActivity.getIntent().getStringExtra("shopifyVariantId"))
                }
                // The sign-up screen's result returns to the login activity under request code
                // 600.
                commonLoginActivity.startActivityForResult(intent, 600)
            }

            else ->
            {
                target as MessageScreenActivity
                val messageScreenActivity = this.target
                val requestCode = MessageScreenActivity.B
                // The keyboard is hidden and the typed name is stored before any validation, so
                // userName is updated even when sending is later refused.
                CommonUtils.hideKeyboard(messageScreenActivity)
                messageScreenActivity.userName = messageScreenActivity.nameInput.text.toString()
                // Only when no chat user exists yet is an email required; with an existing chat
                // user the handler goes straight to the name and message checks.
                if (!BelritoApplication.instance.hasChatUser)
                {
                    if (!CommonUtils.isValidEmail(messageScreenActivity.emailInput.text.toString()))
                    {
                        // An invalid email shows the inline error and ends the click here, so no
                        // chat is set up and no warning dialog appears.
                        messageScreenActivity.emailError.visibility = View.VISIBLE
                        return
                    }
                    messageScreenActivity.emailError.visibility = View.GONE
                    val userEmail = messageScreenActivity.emailInput.text.toString()
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    BelritoApplication.instance.preferences.edit().putString("email", userEmail).apply()

                    // initChat and the client call below run before the name and message checks,
                    // so chat setup happens even if sending is refused afterwards.
                    messageScreenActivity.initChat()
                    // The callback passed with the chat client ignores both of its arguments.
                    CommonUtils.runOnMainThread(BelritoApplication.instance.chatClient, AuthCallback { _, _ -> })
                }

                // The name is checked before the message, and only the first blank or
                // whitespace-only field triggers the warning; both warnings use the same text and
                // an OK button upper-cased in the default locale.
                if (TextUtils.isEmpty(messageScreenActivity.nameInput.text.toString().trim()))
                {
                    AppDialogs(messageScreenActivity)
                            .showWarningDialog(messageScreenActivity
                                    .getString(StringRes2.application_alert_message_please_fill),
                                    messageScreenActivity.getString(StringRes2.button_title_ok).uppercase(Locale.getDefault()),
                                    null, false)
                }
                else if (TextUtils.isEmpty(messageScreenActivity.messageInput.text.toString().trim()))
                {
                    AppDialogs(messageScreenActivity)
                            .showWarningDialog(messageScreenActivity
                                    .getString(StringRes2.application_alert_message_please_fill),
                                    messageScreenActivity.getString(StringRes2.button_title_ok).uppercase(
                                            Locale.getDefault()),
                                    null, false)
                }
                else
                {
                    // Reached only when the email (if one was required), the name and the message
                    // have all passed their checks.
                    messageScreenActivity.sendMessage()
                }
            }
        }
    }
}
