package com.belrito.base.service

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics.NotificationHelper
import app.analytics.UserSession
import com.belrito.BelritoApplication
import com.belrito.base.activity.ScanActivity

class AbandonWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Always returns failure, whether or not a notification was shown.
     */
    override fun doWork(): Result {
        val shopneyRule = UserSession.findAbandonedCartMessage()
        if (shopneyRule != null) {
            // Rule fields map as name to title, identifier to body and label to image URL.
            val shopneyTitle = shopneyRule.name
            val shopneyDescription = shopneyRule.identifier
            val image = shopneyRule.label
            showNotification(shopneyTitle, shopneyDescription, image)
        }
        return Result.failure()
    }

    private fun showNotification(title: String?, message: String?, imageUrl: String?) {
        // Nothing is shown without push permission.
        if (BelritoApplication.getInstance().isPushPermissionGranted) {
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra("abandonCart", true)
            NotificationHelper(context).showNotification(
                title,
                message,
                intent,
                imageUrl
            )
        }
    }
}
