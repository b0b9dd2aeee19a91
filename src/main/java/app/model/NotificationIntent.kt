/*
 * Builds a launch Intent for ScanActivity from an incoming notification Intent. It copies ten
 * string extras, renames three shop identifiers on the way, and sets flags so the activity opens
 * in a fresh task. getMessage and getTitle read from the rebuilt Intent, not from the incoming
 * one.
 */
package app.model

import android.content.Intent
import android.os.Bundle
import com.belrito.BelritoApplication
import com.belrito.base.activity.ScanActivity

class NotificationIntent(intent: Intent) {

    var intent: Intent =
        Intent(BelritoApplication.instance.applicationContext, ScanActivity::class.java)

    /**
     * Here the bare name intent means the constructor parameter, which shadows the property, while
     * this.intent is the launch Intent being filled. An extra missing from the source comes out of
     * getStringExtra as null and is stored as null.
     */
    init {
        val bundle = Bundle()
        bundle.putString("title", intent.getStringExtra("title"))
        bundle.putString("message", intent.getStringExtra("message"))
        bundle.putString("notificationId", intent.getStringExtra("notificationId"))
        bundle.putString("imageUrl", intent.getStringExtra("imageUrl"))
        bundle.putString("notifierType", intent.getStringExtra("notifierType"))
        // The source keys for product, variant and category are stored under new names, so readers
        // of the launch Intent must use the keys on the left.
        bundle.putString("shopifyProductId", intent.getStringExtra("shopifyProductUniqueId"))
        bundle.putString("shopifyVariantId", intent.getStringExtra("shopifyVariantUniqueId"))
        bundle.putString("categoryId", intent.getStringExtra("shopifyCategoryUniqueId"))
        bundle.putString("groupId", intent.getStringExtra("groupId"))
        bundle.putString("silent", intent.getStringExtra("silent"))

        this.intent.putExtras(bundle)
        // NEW_TASK lets the activity start from the application context outside an activity, and
        // CLEAR_TASK clears whatever that task held before.
        this.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    fun getMessage(): String? {
        return this.intent.getStringExtra("message")
    }

    fun getTitle(): String? {
        return this.intent.getStringExtra("title")
    }
}
