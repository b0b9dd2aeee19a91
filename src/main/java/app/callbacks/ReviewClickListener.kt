/*
 * Handles clicks for several screens: the action number given at construction picks the behavior,
 * and the target is cast to the screen class that case needs. Case 1 validates a review form, then
 * builds a create-review request from the fields, the stored product and any attached pictures,
 * and sends it asynchronously while a loading dialog shows. Case 4 starts a submission from the
 * review fragment by posting an event, completing a checkout, or fetching the address first. The
 * other cases go back, start a barcode scan, or send a chat message.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.Base64
import android.view.View
import app.analytics.AppDialogs
import app.analytics.AppUtils
import app.analytics.UserSession
import org.greenrobot.eventbus.EventBus as MessageBus
import app.callback2.ReviewSubmitCallback
import app.events.CheckoutStepEvent as ReviewEvent
import app.model.ProductReviewPicture
import com.belrito.R.string as StringRes2
import com.google.zxing.integration.android.IntentIntegrator as ScannerIntentBuilder
import app.shopify.ProductReviewCallback
import app.shopify.ShopifyRequests
import app.view.ApiModels
import com.belrito.BelritoApplication
import com.belrito.base.activity.CaptureActivityPortrait
import com.belrito.base.activity.CommonBlogActivity
import com.belrito.base.activity.CommonCreateReviewListActivity
import com.belrito.base.activity.CommonPreviewLoginActivity
import com.belrito.base.activity.chat.MessageScreenActivity as ChatScreen
import com.belrito.base.fragment.CommonReviewFragment
import com.belrito.theme1.activity.Theme1MainTabbarActivity
import io.realm.Realm
import io.swagger.client.api.IntegrationEndpointsApi
import io.swagger.client.model.CreateProductReviewRequest
import io.swagger.client.model.ProductReviewPictureDto
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.UUID

/**
 * target must be an instance of the class matching action, or the cast in onClick throws
 * ClassCastException.
 */
class ReviewClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Case 0, and any action outside 0 to 4, only perform back navigation on their screen.
            0 -> (target as CommonBlogActivity).onBackPressed()
            1 -> {
                val a = target as CommonCreateReviewListActivity
                // Moves focus to an anchor view, which takes it off the text field being edited
                // before the fields are read.
                a.focusAnchor.requestFocus()
                var ok = true
                // All four required fields are checked without stopping early, so every empty one
                // is marked red in the same click.
                if (TextUtils.isEmpty(a.nameField.text.toString())) {
                    a.nameField.setHintTextColor(Color.RED)
                    a.nameLine.setBackgroundColor(Color.RED)
                    ok = false
                }
                if (TextUtils.isEmpty(a.emailField.text.toString())) {
                    a.emailField.setHintTextColor(Color.RED)
                    a.emailLine.setBackgroundColor(Color.RED)
                    ok = false
                }
                if (TextUtils.isEmpty(a.messageField.text.toString())) {
                    a.messageField.setHintTextColor(Color.RED)
                    a.messageLine.setBackgroundColor(Color.RED)
                    ok = false
                }
                if (TextUtils.isEmpty(a.titleField.text.toString())) {
                    a.titleLabel.setTextColor(Color.RED)
                    AppUtils.setDrawableStroke(a, a.titleField.background, Color.RED, 1)
                    ok = false
                }
                if (ok) {
                    // The email format and the star rating are checked only after all fields are
                    // filled, in that order, and only one warning shows at a time.
                    if (!AppUtils.isValidEmail(a.emailField.text.toString())) {
                        AppDialogs(a)
                            .showWarningDialog(
                                a.getString(StringRes2.application_alert_message_invalid_email),
                                a.getString(StringRes2.button_title_ok).uppercase(java.util.Locale.getDefault()),
                                null,
                                false
                            )
                    } else if (a.ratingBar.rating == 0.0f) {
                        AppDialogs(a)
                            .showWarningDialog(
                                a.getString(StringRes2.write_review_alert_message_empty_star),
                                null,
                                null,
                                false
                            )
                    } else {
                        val selected = UserSession.findItemById(
                            Realm.getDefaultInstance(),
                            a.productId
                        )
                        // A fresh request replaces any left from an earlier click. The optional
                        // author and review fields are set only when non-empty.
                        a.createRequest = CreateProductReviewRequest()
                        if (!TextUtils.isEmpty(a.productId)) {
                            a.createRequest.setProductId(a.productId)
                        }
                        // The rating is rounded to a whole number of stars; for example, 3.5
                        // becomes 4 and 2.4 becomes 2.
                        val stars = Math.round(a.ratingBar.rating)
                        a.createRequest.setRating(stars)
                        a.createRequest.setPlatform("")
                        // Product details come from the stored product looked up by ID; without
                        // one, only the ID is sent.
                        a.createRequest.setProductImageUrl(selected?.getSafeThumbnailUrl())
                        a.createRequest.setProductName(selected?.getSafeName())
                        a.createRequest.setProductShopifyId(selected?.getSafeId() ?: a.productId)
                        a.createRequest.setProductType(selected?.getShopifyProductType())
                        if (!TextUtils.isEmpty(a.nameField.text.toString())) {
                            a.createRequest.setAuthorName(a.nameField.text.toString())
                        }
                        if (!TextUtils.isEmpty(a.emailField.text.toString())) {
                            a.createRequest.setAuthorEmail(a.emailField.text.toString())
                        }
                        if (!TextUtils.isEmpty(a.messageField.text.toString())) {
                            a.createRequest.setReviewBody(a.messageField.text.toString())
                        }
                        if (!TextUtils.isEmpty(a.titleField.text.toString())) {
                            a.createRequest.setReviewTitle(a.titleField.text.toString())
                        }
                        // Each bitmap is compressed to JPEG at quality 50 and Base64-encoded into
                        // a data URI, with a file name built from the adapter's index.
                        if (a.hasImages) {
                            val adapter = a.imageAdapter
                            val tempList = ArrayList<ProductReviewPicture>()
                            val bmpList = adapter.bitmaps
                            if (bmpList != null) {
                                for (bmp in bmpList) {
                                    val b = try {
                                        val bos = ByteArrayOutputStream()
                                        bmp.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                                        val b64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
                                        ProductReviewPicture(
                                            "data:image/jpeg;base64, $b64",
                                            "android${adapter.index}.png"
                                        )
                                    } catch (e: IOException) {
                                        // A failed compression still adds an entry with empty
                                        // strings, which yields a picture DTO with neither field
                                        // set.
                                        e.printStackTrace()
                                        ProductReviewPicture("", "")
                                    }
                                    tempList.add(b)
                                }
                            }
                            // Pictures are attached only when at least one entry was produced. If
                            // the image flag is set but there are no bitmaps, none are sent.
                            if (tempList.size > 0) {
                                val pictures = ArrayList<ProductReviewPictureDto>()
                                for (pic in tempList) {
                                    val dto = ProductReviewPictureDto()
                                    if (!TextUtils.isEmpty(pic.base64Picture)) {
                                        dto.setBase64Picture(pic.base64Picture)
                                    }
                                    if (!TextUtils.isEmpty(pic.originalFileName)) {
                                        dto.setOriginalFileName(pic.originalFileName)
                                    }
                                    pictures.add(dto)
                                }
                                a.createRequest.setPictures(pictures)
                            }
                        }
                        // The loading dialog is shown before the call and handed to the result
                        // callback together with the screen.
                        val progressDialog = AppUtils.createLoadingDialog(a.getActivityContext())
                        progressDialog.show()
                        // The product ID reaches the callback as a string, so a null ID becomes
                        // the text null through the template.
                        val productHandle = "${a.productId}"
                        val reviewPayload = a.createRequest
                        val resultCallback = ReviewResultCallback(a, progressDialog)
                        try {
                            val api = IntegrationEndpointsApi(BelritoApplication.instance.apiClient)
                            // The current access token is set on the shared client before the
                            // call. A fresh random request ID goes into the client's default
                            // headers and is also given to the review callback, so each submission
                            // carries its own ID.
                            BelritoApplication.instance.apiClient.setAccessToken(BelritoApplication.instance.accessToken)
                            val requestId = UUID.randomUUID().toString()
                            api.apiClient.defaultHeaderMap.put(
                                "x-shopney-request-id",
                                requestId
                            )
                            api.createProductReviewAsync(reviewPayload, ProductReviewCallback(reviewPayload, requestId, resultCallback, productHandle))
                        } catch (ignored: Exception) {
                            // request errors are ignored
                        }
                    }
                }
            }
            2 -> {
                val a = target as CommonPreviewLoginActivity
                // Starts a barcode scan in the portrait capture activity, with orientation left
                // unlocked.
                val integrator = ScannerIntentBuilder(a)
                integrator.setCaptureActivity(CaptureActivityPortrait::class.java)
                integrator.setOrientationLocked(false)
                integrator.initiateScan()
            }
            3 -> {
                val a = target as ChatScreen
                val message = a.messageInput.text.toString()
                // Whitespace-only messages are not sent. The message itself is sent untrimmed, and
                // the input is cleared afterwards.
                if (!TextUtils.isEmpty(message.trim())) {
                    a.sendMessage(message)
                    a.messageInput.setText("")
                }
            }
            4 -> {
                val a = target as CommonReviewFragment
                // A visible progress layout marks a submission in progress, so further clicks are
                // ignored until it is hidden again. The button is also disabled.
                if (a.progressLayout.visibility != View.VISIBLE) {
                    a.submitButton.setEnabled(false)
                    a.progressLayout.visibility = View.VISIBLE
                    // With login type 1, the fragment only posts a review step event and leaves
                    // the rest to its subscribers.
                    if (BelritoApplication.instance.loginType == 1) {
                        MessageBus.getDefault().post(ReviewEvent("review"))
                    } else {
                        // A random key identifies this checkout attempt and is passed to whichever
                        // path completes it.
                        val pendingKey = UUID.randomUUID().toString()
                        val customer = UserSession.findUserInfo(Realm.getDefaultInstance())
                        val params = arrayOfNulls<ApiModels.RequestArgs>(1)
                        // Without a stored customer address, default request arguments are used. A
                        // logged-out user gets the review event; a logged-in user completes the
                        // checkout with its ID and payment due, but only when a vault ID is
                        // present.
                        if (customer == null || customer.getAddress() == null) {
                            params[0] = BelritoApplication.instance.createRequestArgs()
                            if (!a.loggedIn) {
                                MessageBus.getDefault().post(ReviewEvent("review"))
                            } else {
                                val cust = BelritoApplication.instance.checkout
                                val ownerEntityId = cust.getId()
                                val ref = ApiModels.MoneyInput(cust.getPaymentDue().getAmount(), cust.getCurrencyCode())
                                if (!a.vaultId.equals("")) {
                                    a.completeCheckout(ownerEntityId, ref, pendingKey, params[0])
                                }
                            }
                        } else {
                            // With an address, the address is fetched first, and the callback
                            // receives the fragment, the one-slot argument array still empty, and
                            // the key.
                            ShopifyRequests.fetchByKey(
                                UserSession.findUserInfo(Realm.getDefaultInstance()).getAddress(),
                                ReviewSubmitCallback(a, params, pendingKey)
                            )
                        }
                    }
                }
            }
            else -> (target as Theme1MainTabbarActivity).onBackPressed()
        }
    }
}
