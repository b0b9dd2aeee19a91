/*
 * Serves three kinds of click, with mode deciding how target and payload are cast. Mode 0 opens an
 * address item's url in a showcase screen, and mode 1 passes an order to its adapter. Every other
 * mode takes the Setting2 path: it logs the click and opens the item's link through a view intent.
 */
package app.callbacks

import app.view.ApiModels
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.analytics.EventTracker
import app.analytics.AppUtils as CommonUtils
import app.model.CustomerAddress
import app.model.Setting2
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.CommonShowcaseUrlActivity
import com.belrito.base.adapter.OrderShopifyAdapter

class TypedClickListener(
    val target: Any,
    val payload: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val item = target as CustomerAddress
                val activity = payload as BaseProductDetailActivity
                val url = item.getUrl()
                // A null url makes the click do nothing; otherwise the url and a pendingTransation
                // value of bottom go to the showcase screen.
                if (url != null) {
                    val intent = Intent(activity.getActivityContext(), CommonShowcaseUrlActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("pendingTransation", "bottom")
                    activity.getActivityContext().startActivity(intent)
                }
            }

            1 -> {
                val adapter = target as OrderShopifyAdapter
                val orderItem = payload as ApiModels.OrderItem
                adapter.onOrderClick(orderItem)
            }

            else -> {
                val item = target as Setting2
                val context = payload as Context

                // An empty value skips both tracking and navigation.
                if (!TextUtils.isEmpty(item.x())) {
                    EventTracker.getInstance()
                        .trackQuickActionClicked(item.a(), item.f(), item.x())

                    var uri = Uri.parse(item.x())
                    // Checks whether the Instagram app is installed and can open the link
                    try {
                        // getApplicationInfo throws NameNotFoundException when that package is
                        // absent; the catch lets the code continue with the uri already parsed.
                        if (context.packageManager.getApplicationInfo(
                                "com.instagram.android",
                                0
                            ).enabled
                        ) {
                            if (!TextUtils.isEmpty(uri.toString()) && Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(item.x())
                                ).resolveActivity(context.packageManager) != null
                            ) {
                                uri = Uri.parse(item.x())
                            }
                        }
                    } catch (e: Exception) {
                    }

                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The intent is started only when the value also passes isValidUrl; otherwise
                    // the click is tracked but nothing opens.
                    if (!TextUtils.isEmpty(item.x()) && CommonUtils.isValidUrl(item.x())) {
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
