package com.belrito.base.service

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics.NotificationHelper
import app.analytics.UserSession
import com.belrito.BelritoApplication
import com.belrito.base.activity.ScanActivity
import java.util.concurrent.TimeUnit

class AbandonWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Success when the rule's notification was shown, failure otherwise.
     */
    override fun doWork(): Result {
        val shopneyRule = UserSession.findAbandonedCartMessage()
        if (shopneyRule != null) {
            // Rule fields map as name to title, identifier to body and label to image URL.
            val shopneyTitle = shopneyRule.name
            val shopneyDescription = shopneyRule.identifier
            val image = shopneyRule.label
            if (showNotification(shopneyTitle, shopneyDescription, image)) {
                return Result.success()
            }
        }
        return Result.failure()
    }

    private fun showNotification(title: String?, message: String?, imageUrl: String?): Boolean {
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
            return true
        }
        return false
    }

    companion object {
        const val NAME = "abandonCart"

        /**
         * While the basket holds products, the stored abandoned-basket rule's push is scheduled after
         * its delay (minutes, kept in description), replacing an earlier one; an emptied basket or a
         * rule without a trigger (status "DISABLE") cancels it. Without such a rule nothing happens.
         */
        @JvmStatic
        fun schedule(context: Context, basketFilled: Boolean) {
            val rule = UserSession.findAbandonedCartMessage() ?: return
            val workManager = WorkManager.getInstance(context)
            if (!basketFilled || rule.status == "DISABLE") {
                workManager.cancelUniqueWork(NAME)
                return
            }
            workManager.enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(AbandonWorker::class.java)
                .setInitialDelay(rule.description?.toLongOrNull() ?: 0L, TimeUnit.MINUTES).build())
        }
    }
}
