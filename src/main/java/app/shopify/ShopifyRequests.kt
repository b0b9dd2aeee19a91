package app.shopify

import android.content.Context
import android.support.v4.media.StringBuilders
import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.constraintlayout.core.state.NodesLambdas
import androidx.constraintlayout.core.state.QueryLambdas
import cartdefs.CheckoutChangeDefinition
import cartdefs.VariantNodesQuery
import checkoutdefs.CheckoutMutationDefinition
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.appsflyer.internal.MergedDefinition
import com.belrito.BelritoApplication
import app.analytics.AppUtils as CommonFunctions
import common.ListCallback
import common.RealmStore
import customerdefs.AssociateCustomerDefinition
import customerdefs.CheckoutCreateDefinition
import graphcall.RealMutationCall
import graphcall.RealQueryCall
import graphsupport.Directive
import graphsupport.ID
import graphsupport.InputValue
import io.realm.Realm
import maps.HeaderMaps
import mutationdefs.ValueMutationDefinition
import nodedefs.NodeQueryDefinition
import querybuilder.QueryText
import querydefs.BatchNodesQuery
import querydefs.HandleQuery
import shopdata.DeliveryOptionsListener
import shopdata.ListQueryDefinition
import storefront.RetryHandler
import storefront.StorefrontSchema
import tokendefs.AccessTokenCreateDefinition
import updatedefs.CheckoutUpdateDefinition
import volleyerrors.DeliveryOptionsErrorListener
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds Storefront GraphQL queries and mutations and hands them to the
 * application's graph client.
 */
object ShopifyRequests {

    @JvmStatic
    fun resetPassword(email: String?, callback: ResultCallback) {
        val definition = ResetPasswordDefinition(email)
        // No context directives are applied to this mutation, unlike the other requests here.
        val mutation = StorefrontSchema.mutation(emptyList(), definition)
        val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
        // The trailing 0 is passed to the callback as its starting value.
        val mutationCallback = BooleanMutationCallback(callback, mutation, 0)
        (call as RealMutationCall).enqueue(mutationCallback)
    }

    @JvmStatic
    fun fetchCheckoutWithRetry(context: Context?, callback: AuthCallback) {
        val call = BelritoApplication.instance.graphClient.queryGraph(buildCheckoutQuery())
        val unit = TimeUnit.MILLISECONDS
        // The retry condition gets the caller's callback so it can decide whether to try again.
        val retryCondition = CheckoutRetryCondition(callback)
        // Up to 12 retries, starting at one second with a 1.2 backoff factor.
        val retryHandler = RetryHandler(12, unit.toMillis(1000L), 1.2f, retryCondition, null)
        val checkoutCallback = CheckoutFetchCallback(callback, context)
        (call as RealQueryCall).enqueueWithRetry(null, retryHandler, checkoutCallback)
    }

    @JvmStatic
    fun buildCheckoutQuery(): StorefrontSchema.QueryRootQuery? {
        val application = BelritoApplication.instance
        // With no checkout the query cannot target a node, so the missing case goes to the
        // application handler and callers receive null.
        if (application.checkout == null) {
            application.handleMissingCheckout()
            return null
        }
        val directives: List<Directive> = CommonFunctions.getContextDirectives()
        // The query text is assembled by hand: "query", then each context directive separated by a
        // space, then the braced selection. The closing brace is added only after the node
        // selection has written into the same builder.
        val builder = StringBuilder("query")
        for (directive in directives) {
            QueryText.appendDirective(directive, StringBuilders.create(" "), builder)
        }
        builder.append(" {")
        val query = StorefrontSchema.QueryRootQuery(builder)
        query.node(BelritoApplication.instance.checkout.id, QueryLambdas.checkoutNode)
        // Must come after query.node, which appends its selection into the shared builder.
        builder.append('}')
        return query
    }

    @JvmStatic
    fun buildCheckoutMutation(id: ID?, input: StorefrontSchema.MutationFieldsInput?): StorefrontSchema.MutationQuery {
        return StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), CheckoutMutationDefinition(id, input))
    }

    @JvmStatic
    fun checkoutCustomerAssociateV2(callback: ResultCallback) {
        // The stored customer token is read before the checkout check. Both must be present, or
        // the service is not called.
        val token = RealmStore.findCustomerToken(Realm.getDefaultInstance()).accessToken
        if (!TextUtils.isEmpty(token) && BelritoApplication.instance.checkout != null) {
            val mutation = StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), AssociateCustomerDefinition(token))
            val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
            val associateCallback = CustomerAssociateCallback(callback, mutation)
            (call as RealMutationCall).enqueue(associateCallback)
        } else {
            ErrorReporter.report("token is empty or checkout is null",
                "didn't call service", "Shopify", "checkoutCustomerAssociateV2", null)
            // The failure is reported and the callback gets false without any network call.
            callback.onResult(false)
        }
    }

    @JvmStatic
    fun buildNodeQuery(id: ID?): StorefrontSchema.QueryRootQuery {
        val directives: List<Directive> = CommonFunctions.getContextDirectives()
        val builder = StringBuilder("query")
        for (directive in directives) {
            QueryText.appendDirective(directive, StringBuilders.create(" "), builder)
        }
        builder.append(" {")
        val query = StorefrontSchema.QueryRootQuery(builder)
        query.node(id, QueryLambdas.nodeById)
        builder.append('}')
        return query
    }

    @JvmStatic
    fun syncCartItems(callback: ResultCallback) {
        val lineItemList = ArrayList<StorefrontSchema.CheckoutLineItemInput>()
        val cartItems: LinkedHashMap<String, Int> = BelritoApplication.instance.cartQuantities
        for (key in cartItems.keys) {
            // The value is read by a key taken from the map itself, so the non-null assertion
            // holds unless the map stores null values.
            val quantity: Int = cartItems[key]!!
            // Entries with a zero or negative quantity are left out of the line items.
            if (quantity < 1) {
                continue
            }
            lineItemList.add(StorefrontSchema.CheckoutLineItemInput(quantity, ID(key)))
        }
        // Without a selected country code no checkout is created, and the callback is never called
        // in that case.
        if (BelritoApplication.instance.selectedCountry != null && BelritoApplication.instance.selectedCountry.countryCode != null) {
            val input = StorefrontSchema.CheckoutCreateInput()
            input.buyerIdentity = InputValue.optional(StorefrontSchema.CheckoutBuyerIdentityInput(
                StorefrontSchema.CountryCode.fromGraphQl(BelritoApplication.instance.selectedCountry.countryCode)))
            input.lineItems = InputValue.value(lineItemList)
            val mutation = StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), CheckoutCreateDefinition(input))
            val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
            val createCallback = CheckoutCreateCallback(mutation, callback)
            (call as RealMutationCall).enqueue(createCallback)
        }
    }

    @JvmStatic
    fun queryWithTwoValues(first: String?, second: String?, callback: AuthCallback) {
        val query = StorefrontSchema.query(CommonFunctions.getContextDirectives(), PairQueryDefinition(first, second))
        val call = BelritoApplication.instance.graphClient.queryGraph(query)
        val queryCallback = PairQueryCallback(callback)
        (call as RealQueryCall).enqueue(queryCallback)
    }

    @JvmStatic
    fun queryWithValue(value: String?, callback: AuthCallback) {
        val query = StorefrontSchema.query(CommonFunctions.getContextDirectives(), ValueQueryDefinition(value))
        val call = BelritoApplication.instance.graphClient.queryGraph(query)
        val queryCallback = ValueQueryCallback(callback)
        (call as RealQueryCall).enqueue(queryCallback)
    }

    @JvmStatic
    fun fetchList(value: String?, callback: ListCallback) {
        val results = ArrayList<Any?>()
        val query = StorefrontSchema.query(CommonFunctions.getContextDirectives(), ListQueryDefinition(value))
        val call = BelritoApplication.instance.graphClient.queryGraph(query)
        val listCallback = ListQueryCallback(query, callback, results)
        (call as RealQueryCall).enqueue(listCallback)
    }

    @JvmStatic
    fun fetchNodesInBatches(idList: ArrayList<String>?, callback: ListCallback) {
        if (idList != null && idList.size > 0) {
            val ids = ArrayList<ID>()
            for (value in idList) {
                ids.add(ID(value))
            }
            if (ids.size > 50) {
                // More than 50 ids are split into evenly sized batches, one query each.
                val fullBatches = ids.size / 50
                // A remainder adds one more batch. Example: 120 ids give 2 full batches plus a
                // remainder, so 3 batches.
                val batchCount = if (ids.size % 50 > 0) fullBatches + 1 else fullBatches
                // Integer division rounds down, so the last batch picks up the leftover ids.
                // Example: 120 ids over 3 batches give a size of 40; 101 ids over 3 give 33, with
                // the last batch taking 35.
                val batchSize = ids.size / batchCount
                // One counter is shared by every batch callback, together with batchCount, so the
                // callbacks can tell when every batch has answered.
                val completed = AtomicInteger()
                var nextIndex: Int
                var batchIndex = 0
                while (batchIndex < batchCount) {
                    // Each batch gets its own result list, while the single-query branch below
                    // uses one list for the whole request.
                    val results = ArrayList<Any?>()
                    nextIndex = batchIndex + 1
                    // The final batch always ends at the list size, so ids lost to the
                    // rounded-down batch size are still queried.
                    val batchEnd = if (nextIndex == batchCount) ids.size else Math.min(batchSize * nextIndex, ids.size)
                    // subList is a view over ids, so ids must not be structurally changed while
                    // the batches are built.
                    val batch: List<ID> = ids.subList(batchSize * batchIndex, batchEnd)
                    val directives: List<Directive> = CommonFunctions.getContextDirectives()
                    val builder = StringBuilder("query")
                    for (directive in directives) {
                        QueryText.appendDirective(directive, StringBuilders.create(" "), builder)
                    }
                    builder.append(" {")
                    val query = StorefrontSchema.QueryRootQuery(builder)
                    query.nodes(batch, BatchNodesQuery.INSTANCE)
                    builder.append('}')
                    val call = BelritoApplication.instance.graphClient.queryGraph(query)
                    val batchCallback = BatchQueryCallback(query, completed, batchCount, callback, results)
                    (call as RealQueryCall).enqueue(batchCallback)
                    batchIndex = nextIndex
                }
            } else {
                val results = ArrayList<Any?>()
                val directives: List<Directive> = CommonFunctions.getContextDirectives()
                val builder = StringBuilder("query")
                for (directive in directives) {
                    QueryText.appendDirective(directive, StringBuilders.create(" "), builder)
                }
                builder.append(" {")
                val query = StorefrontSchema.QueryRootQuery(builder)
                query.nodes(ids, NodesLambdas.nodeList)
                builder.append('}')
                val call = BelritoApplication.instance.graphClient.queryGraph(query)
                val nodesCallback = NodesQueryCallback(query, callback, results)
                (call as RealQueryCall).enqueue(nodesCallback)
            }
        } else {
            // A null or empty id list sends no query and reports completion at once.
            callback.onComplete(true)
        }
    }

    @JvmStatic
    fun fetchByHandle(handle: String?, callback: AuthCallback) {
        // A null handle fails at once with an empty message and sends no query.
        if (handle == null) {
            callback.onResult(false, "")
            return
        }
        val directives: List<Directive> = CommonFunctions.getContextDirectives()
        val builder = StringBuilder("query")
        for (directive in directives) {
            QueryText.appendDirective(directive, StringBuilders.create(" "), builder)
        }
        builder.append(" {")
        val query = StorefrontSchema.QueryRootQuery(builder)
        query.byHandle(handle, HandleQuery.INSTANCE)
        builder.append('}')
        val call = BelritoApplication.instance.graphClient.queryGraph(query)
        val handleCallback = HandleQueryCallback(query, callback)
        (call as RealQueryCall).enqueue(handleCallback)
    }

    @JvmStatic
    fun fetchDeliveryOptions(context: Context?, callback: ResultCallback) {
        // A new Volley queue is created on every call.
        val queue: RequestQueue = Volley.newRequestQueue(context)
        // The REST URL is built from the stored shop domain and the token of the current checkout
        // id. This reads the checkout without a null check.
        val url = StringBuilders.create("https://").append(RealmStore.findShopSettings(Realm.getDefaultInstance()).shopDomain)
            .append("/api/checkouts/").append(CommonFunctions.checkoutToken(BelritoApplication.instance.checkout.id))
            .append("/delivery_options.json").toString()
        queue.add(object : JsonObjectRequest(Request.Method.GET, url, null,
            DeliveryOptionsListener(callback), DeliveryOptionsErrorListener(callback)) {
            @Suppress("UNCHECKED_CAST")
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HeaderMaps.of("content-type", "application/json", "accepts", "*/*") as HashMap<String, String>
                // A fixed checkout API version header is sent with every delivery options request.
                headers["x-shopify-checkout-version"] = "2019-03-18"
                // The storefront token is read again from Realm each time the headers are built.
                headers["X-Shopify-Storefront-Access-Token"] = RealmStore.findShopSettings(Realm.getDefaultInstance()).storefrontAccessToken
                return headers
            }
        })
    }

    @JvmStatic
    fun fetchVariants(idList: ArrayList<String>, callback: AuthCallback) {
        val ids = ArrayList<ID>()
        for (value in idList) {
            ids.add(ID(value))
        }
        val directives: List<Directive> = CommonFunctions.getContextDirectives()
        val builder = StringBuilder("query")
        for (directive in directives) {
            QueryText.appendDirective(directive, StringBuilders.create(" "), builder)
        }
        builder.append(" {")
        val query = StorefrontSchema.QueryRootQuery(builder)
        query.nodes(ids, VariantNodesQuery.INSTANCE)
        builder.append('}')
        val call = BelritoApplication.instance.graphClient.queryGraph(query)
        val resultCallback = GraphResultCallback(callback, query)
        (call as RealQueryCall).enqueue(resultCallback)
    }

    @JvmStatic
    fun fetchNode(id: ID?, callback: AuthCallback) {
        val query = StorefrontSchema.query(CommonFunctions.getContextDirectives(), NodeQueryDefinition(id))
        val call = BelritoApplication.instance.graphClient.queryGraph(query)
        val nodeCallback = NodeQueryCallback(query, callback)
        (call as RealQueryCall).enqueue(nodeCallback)
    }

    @JvmStatic
    fun createCustomerAccessToken(email: String?, password: String?, callback: AuthCallback) {
        val input = StorefrontSchema.CustomerAccessTokenCreateInput(email, password)
        val mutation = StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), AccessTokenCreateDefinition(input))
        val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
        val tokenCallback = AccessTokenCallback(callback, mutation)
        (call as RealMutationCall).enqueue(tokenCallback)
    }

    @JvmStatic
    fun mutateNodeWithToken(node: StorefrontSchema.Node, callback: AuthCallback) {
        val id: ID = node.id
        // Without a stored customer token the mutation is sent with an empty token.
        val token: String = if (RealmStore.findCustomerToken(Realm.getDefaultInstance()) != null)
            RealmStore.findCustomerToken(Realm.getDefaultInstance()).accessToken else ""
        val mutation = StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), TokenNodeMutationDefinition(token, id))
        val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
        val mutationCallback = TokenNodeMutationCallback(mutation, callback, 0)
        (call as RealMutationCall).enqueue(mutationCallback)
    }

    @NonNull
    @JvmStatic
    fun buildCheckoutUpdateMutation(input: StorefrontSchema.CheckoutUpdateInput?): StorefrontSchema.MutationQuery? {
        val checkout: StorefrontSchema.Checkout? = BelritoApplication.instance.checkout
        // A checkout that reports it is not ready yet gets a different mutation.
        if (checkout != null && checkout.ready != null && !BelritoApplication.instance.checkout.ready) {
            return StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), MergedDefinition(input, 6))
        }
        val application = BelritoApplication.instance
        // Only reached when the checkout is null or ready is not false. A missing checkout is
        // passed to the application handler and null is returned, despite the NonNull annotation.
        if (application.checkout == null) {
            application.handleMissingCheckout()
            return null
        }
        return StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), CheckoutUpdateDefinition(input))
    }

    @JvmStatic
    fun updateCheckoutWithValue(value: String?, callback: AuthCallback) {
        val application = BelritoApplication.instance
        // A missing checkout goes to the application handler and the mutation is skipped without
        // notifying the callback.
        if (application.checkout == null) {
            application.handleMissingCheckout()
            return
        }
        val mutation = StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), CheckoutValueDefinition(value))
        val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
        val checkoutCallback = CheckoutValueCallback(mutation, callback)
        (call as RealMutationCall).enqueueOn(null, checkoutCallback)
    }

    @JvmStatic
    fun mutateWithValue(value: String?, callback: AuthCallback) {
        val mutation = StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), ValueMutationDefinition(value))
        val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
        val mutationCallback = ValueMutationCallback(mutation, callback)
        (call as RealMutationCall).enqueue(mutationCallback)
    }

    @JvmStatic
    fun executeMutation(mutation: StorefrontSchema.MutationQuery?, callback: AuthCallback) {
        val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
        val mutationCallback = MutationCallback(mutation, callback)
        (call as RealMutationCall).enqueue(mutationCallback)
    }

    @JvmStatic
    fun updateCheckout(input: StorefrontSchema.CheckoutMutationInput?, callback: AuthCallback) {
        val application = BelritoApplication.instance
        val mutation: StorefrontSchema.MutationQuery?
        if (application.checkout == null) {
            application.handleMissingCheckout()
            mutation = null
        } else {
            mutation = StorefrontSchema.mutation(CommonFunctions.getContextDirectives(), CheckoutChangeDefinition(input))
        }
        if (mutation != null) {
            val call = BelritoApplication.instance.graphClient.mutateGraph(mutation)
            val resultCallback = GraphResultCallback(mutation, callback)
            (call as RealMutationCall).enqueueOn(null, resultCallback)
        }
    }
}
