/*
 * Fits three callback interfaces onto one class, casting target separately at each entry point. A
 * Volley response becomes a boolean check result (mode 0) or a premium and coverage result (other
 * modes). An auth result for the address screen stores the customer and queues a GraphQL addresses
 * query. Loaded category items are posted to the main thread for the category fragment. Only
 * onResponse reads mode; the other two methods assume their own target type whatever mode holds.
 */
package app.callbacks

import querybuilder.QueryText
import app.view.ApiModels
import android.os.Handler
import android.os.Looper
import android.support.v4.media.e_2
import android.text.TextUtils
import graphcall.RealGraphCall
import com.android.volley.Response
import com.belrito.BelritoApplication
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.ChooseAddressAccountRunnable
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.theme1.fragment.Theme1CategoryFragment
import app.analytics.AppUtils as CommonUtils
import app.analytics.ItemsCallback
import app.model.ProductItem
import app.product.KiwiCheckCallback
import app.shopify.AuthCallback
import app.shopify.AddressesQuery
import app.shopify.ResultCallback
import app.shopify.ResultRunnable
import app.shopify.ShopifyResponseHandler
import graphsupport.Directive
import org.json.JSONObject

class MultiCallbackHandler(
    val target: Any,
    val mode: Int
) : Response.Listener<Any>, AuthCallback, ItemsCallback {
    override fun onResponse(response: Any?) {
        when (mode) {
            0 -> {
                // target is cast to BaseProductDetailActivity.KiwiCallback and then to
                // KiwiCheckCallback, so it must be both types.
                val callback = target as BaseProductDetailActivity.KiwiCallback
                // A null or empty string reports false, and any other text reports true; for
                // example, "abc" gives onResult(true).
                val url = response as String?
                if (!TextUtils.isEmpty(url)) (callback as KiwiCheckCallback).onResult(true) else (callback as KiwiCheckCallback).onResult(
                    false
                )
            }
            else -> {
                val callback = target as ResultCallback
                // A null response or a missing key throws inside the try, where the exception is
                // caught and ignored, so the callback gets no call at all.
                val json = response as JSONObject?
                try {
                    // Reads premium.amount and payment_responsible.type. A type of no_coverage
                    // reports false with no amount; any other type reports true together with the
                    // amount string.
                    val premium = json!!.getJSONObject("premium")
                    val amount = premium.getString("amount")
                    val paymentResponsible = json.getJSONObject("payment_responsible")
                    val type = paymentResponsible.getString("type")
                    if (type == "no_coverage") {
                        callback.onResult(false)
                    } else {
                        callback.onResult(true, amount)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onResult(success: Boolean, result: Array<Any?>?) {
        val activity = target as CommonChooseAdressActivity
        // A missing result array is handled the same way as failure.
        if (success && result != null) {
            val customer = result[0] as ApiModels.Customer
            activity.customer = customer
            // The customer is stored both on the activity and on the application instance.
            BelritoApplication.instance.customer = customer
            activity.customerId = customer.getId()
            val customerToken = activity.customerToken
            // The addresses answer reaches ResultListener mode 0 through ShopifyResponseHandler
            // mode 1.
            val callback = ResultListener(activity, 0)
            val directives: List<Directive> = CommonUtils.getContextDirectives()
            // Builds the customer query, prefixed with the configured query directives
            val builder = StringBuilder("query")
            // Directives are written after the word query and before the opening brace.
            for (directive in directives) {
                QueryText.appendDirective(directive, e_2.b(" "), builder)
            }
            // The brace opened here and the one closed after customer(...) bracket that call on
            // the query built over this builder, so these steps must stay in this order.
            builder.append(" {")
            val query = ApiModels.RequestContext(builder)
            query.customer(customerToken, AddressesQuery.DEFAULT)
            builder.append('}')
            val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
            val handler = ShopifyResponseHandler(query, callback, 1)
            (call as RealGraphCall<*>).enqueue(handler)
        } else {
            val source = activity.from
            // A failure coming from MY_ACCOUNT runs ChooseAddressAccountRunnable on the UI thread;
            // any other source, or a null one, calls onLoadFailed directly on the calling thread.
            if (source != null && source == "MY_ACCOUNT") {
                activity.runOnUiThread(ChooseAddressAccountRunnable(activity))
            } else {
                activity.onLoadFailed()
            }
        }
    }

    override fun onItemsLoaded(
        items: List<ProductItem>?,
        cursor: String?,
        orderByQueryType: Int?,
        hasNextPageProducts: Boolean?,
        previousItems: List<ApiModels.FilterOption>?,
        tabId: Int
    ) {
        val fragment = target as Theme1CategoryFragment
        // Posting to the main looper moves the fragment update onto the main thread, whatever
        // thread delivers the items; ResultRunnable mode 1 applies them.
        Handler(Looper.getMainLooper()).post(
            ResultRunnable(fragment, previousItems, items, hasNextPageProducts, cursor, 1)
        )
    }
}
