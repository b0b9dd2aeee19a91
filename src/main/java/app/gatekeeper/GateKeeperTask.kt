/*
 * A Runnable that does one of two jobs, picked by the constructor that built it and stored in
 * kind. Kind 0 asks the SDK for an app's gatekeepers and writes a non-empty result into shared
 * preferences under the given key. Any other kind treats the arguments as a cart event, request
 * context and callback. It logs failures and reports false, or maps the product nodes and passes
 * them to UserSession translation. The arguments are stored untyped and cast in run, so each
 * constructor must fill the slots the way run reads them.
 */
package app.gatekeeper

import android.content.Context
import app.analytics.BooleanCallback
import app.analytics.DtoMapper
import app.analytics.UserSession
import app.model.ProductItem
import app.shopify.AppSession
import app.shopify.ErrorLogger
import app.shopify.MainThreadResultCallback2
import app.view.ApiModels
import app.view.CartEvent
import com.facebook.internal.FetchedAppGateKeepersManager as GateKeeperManager
import io.realm.Realm

class GateKeeperTask : Runnable {
    // Selects which task run() performs; the meaning of the args depends on it.
    val kind: Int
    /**
     * Holds the application id for kind 0 and the cart event for kind 1.
     */
    val firstArg: Any
    /**
     * Holds the gatekeepers key for kind 0 and the request context for kind 1.
     */
    val secondArg: Any
    /**
     * Holds the Context for kind 0 and the result callback for kind 1.
     */
    val thirdArg: Any

    /**
     * The key goes into secondArg and the context into thirdArg, which is the order the casts in
     * run expect.
     */
    constructor(applicationId: String, context: Context, gateKeepersKey: String) {
        kind = 0
        firstArg = applicationId
        thirdArg = context
        secondArg = gateKeepersKey
    }

    constructor(event: CartEvent<*>, requestContext: ApiModels.RequestContext, callback: BooleanCallback) {
        kind = 1
        firstArg = event
        secondArg = requestContext
        thirdArg = callback
    }

    override fun run() {
        // Only kind 0 takes this branch; every other kind falls through to the cart handling.
        if (kind == GET_GATEKEEPERS) {
            val applicationId = firstArg as String
            val context = thirdArg as Context
            val gateKeepersKey = secondArg as String
            // The SDK's own query fetches the gatekeepers and keeps them (with the time they were
            // fetched); an empty response stores nothing in the preferences.
            val gateKeepers = GateKeeperManager.queryAppGateKeepers(applicationId, true)
            if (gateKeepers.length() != 0) {
                context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0)
                    .edit()
                    .putString(gateKeepersKey, gateKeepers.toString())
                    .apply()
            }
            return
        }

        val event = firstArg as CartEvent<*>
        val requestContext = secondArg as ApiModels.RequestContext
        val callback = thirdArg as BooleanCallback

        if (event is CartEvent.CartLoadedEvent<*>) {
            val ev = event
            // An error response is reported as failure unless AppSession reports access denied; in
            // that case the response data is still mapped.
            if (ev.response.hasErrors && !AppSession.isAccessDenied(event as CartEvent<ApiModels.OrderWrapper>)) {
                ErrorLogger.log(requestContext, event, "Shopify", "getShopifyProductsByIds", null)
                callback.onResult(false)
            } else {
                val items = ArrayList<ProductItem>()
                val wrapper = ev.response.data as ApiModels.OrderWrapper
                for (pd in wrapper.getNodes()) {
                    // Null nodes and nodes DtoMapper returns null for are skipped, so the list
                    // passed on may be empty.
                    if (pd != null) {
                        val product = DtoMapper.toProduct(pd as ApiModels.ProductData)
                        if (product != null) {
                            items.add(product)
                        }
                    }
                }
                Realm.getDefaultInstance()
                // The callback is wrapped in MainThreadResultCallback2 rather than handed to
                // UserSession directly.
                UserSession.translateListBatch(items, MainThreadResultCallback2(callback))
            }
        } else {
            // Any event that is not a CartLoadedEvent is logged and reported as failure.
            ErrorLogger.log(requestContext, event, "Shopify", "getShopifyProductsByIds", null)
            callback.onResult(false)
        }
    }

    companion object {
        private const val GET_GATEKEEPERS: Int = 0
    }
}
