/*
 * Builds Storefront GraphQL queries and mutations for the customer, checkout, basket, catalogue
 * and order screens, and sends them without waiting for a reply. Each method takes the shared
 * context directives from CommonFunctions, gets a call from the application's graph client, casts
 * it to RealGraphCall and enqueues it with a handler that reports to the caller's callback. Many
 * methods read shared state: the application's current checkout and the user info and option set
 * stored in the default Realm. When there is no checkout, handleMissingCheckout runs and the
 * request is dropped. Delivery options are the one request that goes over REST with Volley.
 */
package app.shopify

import android.content.Context
import android.support.v4.media.e_2
import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.constraintlayout.core.state.NodesLambdas
import androidx.constraintlayout.core.state.QueryLambdas
import cartdefs.VariantNodesQuery
import checkoutdefs.CheckoutMutationDefinition
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import app.api.CallbackDispatcher
import com.belrito.BelritoApplication
import app.analytics.AppUtils as CommonFunctions
import app.analytics.BooleanListener
import app.analytics.UserSession
import app.adapter.ResultHandler
import customerdefs.CheckoutCreateDefinition
import graphcall.RealGraphCall
import graphsupport.Directive
import app.graphql.EntityId
import app.graphql.InputValue
import io.realm.Realm
import maps.HeaderMaps
import app.shopify.RenewTokenQuery as ValueMutationDefinition
import nodedefs.NodeQueryDefinition
import querybuilder.QueryText
import querydefs.BatchNodesQuery
import querydefs.HandleQuery
// the delivery options' Volley listeners, under the names this file gives them
import app.callback.ShopifyResponseHandler as DeliveryOptionsListener
import shopdata.ListQueryDefinition
import storefront.RetryHandler
import app.view.ApiModels
import tokendefs.AccessTokenCreateDefinition
import updatedefs.CheckoutUpdateDefinition
import app.net.CallbackDispatcher as DeliveryOptionsErrorListener
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds Storefront GraphQL queries and mutations and hands them to the
 * application's graph client.
 */
object ShopifyRequests {

    /**
     * BooleanMutationCallback gets the caller's callback and the mutation, so the reply reaches
     * the caller as a true or false result.
     */
    @JvmStatic
    fun resetPassword(email: String?, callback: ResultCallback) {
        val definition = CustomerRecoverMutation(email)
        val mutation = ApiModels.buildMutation(emptyList<Directive>(), definition)
        val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
        val mutationCallback = BooleanMutationCallback(callback, mutation, 0)
        (call as RealGraphCall<*>).enqueue(mutationCallback)
    }

    /**
     * Runs the checkout query through enqueueWithRetry: CheckoutReadyChecker judges each reply,
     * and AvailableShippingRatesCallback gets the final result together with the context. Without
     * a checkout the callback gets false at once and nothing is sent.
     */
    @JvmStatic
    fun fetchCheckoutWithRetry(context: Context?, callback: AuthCallback) {
        val query = buildCheckoutQuery()
        if (query == null) {
            callback.onResult(false)
            return
        }
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        // Since the unit is milliseconds, unit.toMillis(1000L) returns 1000 unchanged, so
        // RetryHandler's first delay is 1000 ms.
        val unit = TimeUnit.MILLISECONDS
        val retryCondition = CheckoutReadyChecker(callback)
        // Up to 12 retries, starting at one second with a 1.2 backoff factor.
        val retryHandler = RetryHandler(12, unit.toMillis(1000L), 1.2f, retryCondition, null)
        val checkoutCallback = AvailableShippingRatesCallback(callback, context)
        (call as RealGraphCall<*>).enqueueWithRetry(null, retryHandler, checkoutCallback)
    }

    /**
     * Writes "query", each context directive and " {" into the builder, lets RequestContext add
     * the checkout node selection to the same builder, then closes with '}'. The brace must come
     * after node() or the selection would fall outside the query body. Returns null after
     * handleMissingCheckout when there is no checkout, so callers must check the result.
     */
    @JvmStatic
    fun buildCheckoutQuery(): ApiModels.RequestContext? {
        val application = BelritoApplication.instance
        if (application.checkout == null) {
            application.handleMissingCheckout()
            return null
        }
        val directives: List<Directive> = CommonFunctions.getContextDirectives()
        val builder = StringBuilder("query")
        for (directive in directives) {
            QueryText.appendDirective(directive, e_2.b(" "), builder)
        }
        builder.append(" {")
        val query = ApiModels.RequestContext(builder)
        query.node(BelritoApplication.instance.checkout.id, QueryLambdas.checkoutNode)
        builder.append('}')
        return query
    }

    /**
     * Pairs the id and order input in a checkout mutation that uses the same context directives as
     * the queries. Nothing is sent here; executeMutation can send the result.
     */
    @JvmStatic
    fun buildCheckoutMutation(id: EntityId?, input: ApiModels.OrderInput?): ApiModels.NetworkRequest {
        return ApiModels.buildMutation(CommonFunctions.getContextDirectives(), CheckoutMutationDefinition(id, input))
    }

    /**
     * The value sent is the address field of the stored user info. A missing record or a null
     * field gives "", which TextUtils.isEmpty rejects. The method needs both that value and a
     * current checkout; otherwise it logs the reason and the callback gets false with no request.
     */
    @JvmStatic
    fun checkoutCustomerAssociateV2(callback: ResultCallback) {
        val token = UserSession.findUserInfo(Realm.getDefaultInstance())?.address ?: ""
        if (!TextUtils.isEmpty(token) && BelritoApplication.instance.checkout != null) {
            val mutation = ApiModels.buildMutation(CommonFunctions.getContextDirectives(), ResultHandler(token))
            val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
            val associateCallback = BooleanMutationCallback(callback, mutation, 0)
            (call as RealGraphCall<*>).enqueue(associateCallback)
        } else {
            ErrorLogger.log("token is empty or checkout is null",
                "didn't call service", "Shopify", "checkoutCustomerAssociateV2", null)
            callback.onResult(false)
        }
    }

    /**
     * Builds in the same order as buildCheckoutQuery, but for any id and with no checkout check.
     * The id goes to node() as given, null included.
     */
    @JvmStatic
    fun buildNodeQuery(id: EntityId?): ApiModels.RequestContext {
        val directives: List<Directive> = CommonFunctions.getContextDirectives()
        val builder = StringBuilder("query")
        for (directive in directives) {
            QueryText.appendDirective(directive, e_2.b(" "), builder)
        }
        builder.append(" {")
        val query = ApiModels.RequestContext(builder)
        query.node(id, QueryLambdas.nodeById)
        builder.append('}')
        return query
    }

    /**
     * Turns the basket map (variant id to quantity) into checkout line items and sends a checkout
     * create mutation for the selected country. Entries with a quantity below 1 are left out: for
     * example {a:2, b:0} gives one line item, a with quantity 2.
     */
    @JvmStatic
    fun syncCartItems(callback: ResultCallback) {
        val lineItemList = ArrayList<ApiModels.CheckoutLineItemInput>()
        val cartItems: LinkedHashMap<String, Int> = BelritoApplication.instance.cartProducts
        for (key in cartItems.keys) {
            // The key comes from the map's own key set, so the entry exists. The !! fails only if
            // the stored quantity itself is null.
            val quantity: Int = cartItems[key]!!
            if (quantity < 1) {
                continue
            }
            lineItemList.add(ApiModels.CheckoutLineItemInput(quantity, EntityId(key)))
        }
        // None chosen yet (the basket, a login): the market in use, the shop's unless one was chosen.
        if (BelritoApplication.instance.selectedCountry == null) {
            BelritoApplication.instance.setSelectedCurrency(BelritoApplication.instance.getSelectedCurrency())
        }
        // If the country or its code is still null at this point, no mutation is sent and the
        // callback is never called.
        if (BelritoApplication.instance.selectedCountry != null && BelritoApplication.instance.selectedCountry.countryCode != null) {
            val input = ApiModels.CheckoutCreateInput()
            // The country code string is turned into a CountryCode with fromGraphQl and set as the
            // buyer identity of the new checkout.
            input.buyerIdentity = InputValue.of(ApiModels.CheckoutBuyerIdentityInput(
                ApiModels.CountryCode.fromGraphQl(BelritoApplication.instance.selectedCountry.countryCode)))
            input.lineItems = InputValue.of(lineItemList)
            val mutation = ApiModels.buildMutation(CommonFunctions.getContextDirectives(), CheckoutCreateDefinition(input))
            val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
            val createCallback = BooleanMutationCallback(callback, mutation, 0)
            (call as RealGraphCall<*>).enqueue(createCallback)
        }
    }

    /**
     * Both values go into ArticleByHandleQuery, and GraphResultCallback passes the outcome of that
     * one query to the callback.
     */
    @JvmStatic
    fun queryWithTwoValues(first: String?, second: String?, callback: AuthCallback) {
        val query = ApiModels.query(CommonFunctions.getContextDirectives(), ArticleByHandleQuery(first, second))
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        val queryCallback = GraphResultCallback(query, callback)
        (call as RealGraphCall<*>).enqueue(queryCallback)
    }

    @JvmStatic
    fun queryWithValue(value: String?, callback: AuthCallback) {
        // The query definition gets the value along with the fixed argument 3. Nothing here reads
        // the checkout or the user info.
        val query = ApiModels.query(CommonFunctions.getContextDirectives(), app.callbacks.ResultListener(value, 3))
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        val queryCallback = GraphResultCallback(query, callback)
        (call as RealGraphCall<*>).enqueue(queryCallback)
    }

    /**
     * BatchQueryCallback gets a fresh counter and a total of 1, the same arguments
     * fetchNodesInBatches uses for its single query. The results list starts empty for the handler
     * to fill.
     */
    @JvmStatic
    fun fetchList(value: String?, callback: BooleanListener) {
        val results = ArrayList<Any?>()
        val query = ApiModels.query(CommonFunctions.getContextDirectives(), ListQueryDefinition(value))
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        val listCallback = BatchQueryCallback(query, AtomicInteger(), 1, callback, results)
        (call as RealGraphCall<*>).enqueue(listCallback)
    }

    /**
     * A null or empty list completes the listener with true at once and sends no request. Up to 50
     * ids go in one nodes query; more than 50 are spread over several queries.
     */
    @JvmStatic
    fun fetchNodesInBatches(idList: ArrayList<String>?, callback: BooleanListener) {
        if (idList != null && idList.size > 0) {
            val ids = ArrayList<EntityId>()
            for (value in idList) {
                ids.add(EntityId(value))
            }
            if (ids.size > 50) {
                // More than 50 ids are split into evenly sized batches, one query each.
                val fullBatches = ids.size / 50
                val batchCount = if (ids.size % 50 > 0) fullBatches + 1 else fullBatches
                val batchSize = ids.size / batchCount
                val completed = AtomicInteger()
                var nextIndex: Int
                var batchIndex = 0
                while (batchIndex < batchCount) {
                    val results = ArrayList<Any?>()
                    nextIndex = batchIndex + 1
                    // The last batch always ends at ids.size, so the ids left over by integer
                    // division are kept. Every other batch ends at batchSize times its number.
                    val batchEnd = if (nextIndex == batchCount) ids.size else Math.min(batchSize * nextIndex, ids.size)
                    // ArrayList.subList returns a view backed by ids, so ids must not be
                    // structurally changed while the batches are in use.
                    val batch: List<EntityId> = ids.subList(batchSize * batchIndex, batchEnd)
                    val directives: List<Directive> = CommonFunctions.getContextDirectives()
                    val builder = StringBuilder("query")
                    for (directive in directives) {
                        QueryText.appendDirective(directive, e_2.b(" "), builder)
                    }
                    builder.append(" {")
                    val query = ApiModels.RequestContext(builder)
                    // Batched queries select with BatchNodesQuery.INSTANCE, while the single query
                    // below uses NodesLambdas.nodeList, so the two paths can request different
                    // fields.
                    query.nodes(batch, BatchNodesQuery.INSTANCE)
                    builder.append('}')
                    val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
                    // Every batch's handler shares one completed counter and gets the same
                    // batchCount, but each batch has its own results list. All batches are
                    // enqueued in one pass, without waiting for earlier replies.
                    val batchCallback = CollectionsByIdsHandler(query, completed, batchCount, callback, results)
                    (call as RealGraphCall<*>).enqueue(batchCallback)
                    batchIndex = nextIndex
                }
            } else {
                val results = ArrayList<Any?>()
                val directives: List<Directive> = CommonFunctions.getContextDirectives()
                val builder = StringBuilder("query")
                for (directive in directives) {
                    QueryText.appendDirective(directive, e_2.b(" "), builder)
                }
                builder.append(" {")
                val query = ApiModels.RequestContext(builder)
                query.nodes(ids, NodesLambdas.nodeList)
                builder.append('}')
                val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
                // The single query gets its own counter and a batch count of 1.
                val nodesCallback = CollectionsByIdsHandler(query, AtomicInteger(), 1, callback, results)
                (call as RealGraphCall<*>).enqueue(nodesCallback)
            }
        } else {
            callback.onComplete(true)
        }
    }

    /**
     * A null handle reports false with an empty string and sends nothing. Otherwise the query is
     * built in the usual order, with byHandle written between the braces.
     */
    @JvmStatic
    fun fetchByHandle(handle: String?, callback: AuthCallback) {
        if (handle == null) {
            callback.onResult(false, "")
            return
        }
        val directives: List<Directive> = CommonFunctions.getContextDirectives()
        val builder = StringBuilder("query")
        for (directive in directives) {
            QueryText.appendDirective(directive, e_2.b(" "), builder)
        }
        builder.append(" {")
        val query = ApiModels.RequestContext(builder)
        query.byHandle(handle, HandleQuery.INSTANCE)
        builder.append('}')
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        val handleCallback = GraphResultCallback(query, callback)
        (call as RealGraphCall<*>).enqueue(handleCallback)
    }

    /**
     * Fetches the checkout's delivery options from the REST API with Volley instead of GraphQL,
     * creating a new request queue on every call. The success and error listeners wrap the same
     * callback.
     */
    @JvmStatic
    fun fetchDeliveryOptions(context: Context?, callback: ResultCallback) {
        val queue: RequestQueue = Volley.newRequestQueue(context)
        // The REST URL is built from the stored shop domain and the token of the current checkout
        // id. This reads the checkout without a null check.
        // The Storefront endpoint setting (a stand-in on this machine) stands for the shop's domain.
        val endpoint = System.getProperty(BelritoApplication.STOREFRONT_ENDPOINT_PROPERTY)
        // Only the scheme and authority of the endpoint are kept, so any path or query string in
        // it is dropped. Without the property, the stored option set's domain is used with https.
        val shop = if (endpoint != null) android.net.Uri.parse(endpoint).let { it.scheme + "://" + it.encodedAuthority }
            else "https://" + UserSession.findOptionSet(Realm.getDefaultInstance()).domain
        // The path is /api/checkouts/, then the token that checkoutToken derives from the current
        // checkout's id, then /delivery_options.json.
        val url = e_2.b(shop)
            .append("/api/checkouts/").append(CommonFunctions.checkoutToken(BelritoApplication.instance.checkout.id))
            .append("/delivery_options.json").toString()
        queue.add(object : JsonObjectRequest(Request.Method.GET, url, null,
            (DeliveryOptionsListener(callback) as com.android.volley.Response.Listener<org.json.JSONObject>),
            DeliveryOptionsErrorListener(callback)) {
            // Volley calls getHeaders while it sends the request, so the storefront access token
            // is read from the option set at that moment, not when fetchDeliveryOptions is called.
            @Suppress("UNCHECKED_CAST")
            override fun getHeaders(): MutableMap<String, String> {
                // The map from HeaderMaps.of is used as a HashMap so the checkout version and
                // access token headers can be added to it.
                val headers = HeaderMaps.of("content-type", "application/json", "accepts", "*/*") as HashMap<String, String>
                headers["x-shopify-checkout-version"] = "2019-03-18"
                headers["X-Shopify-Storefront-Access-Token"] = UserSession.findOptionSet(Realm.getDefaultInstance()).storefrontAccessToken
                return headers
            }
        })
    }

    /** The countries the shop ships to: ShippingCountriesCallback hands on the shop with its shipsToCountries. */
    @JvmStatic
    fun fetchShippingCountries(listener: ResponseListener) {
        // The selection is appended as raw text inside the query body, so the query asks only for
        // the shop and its shipsToCountries field.
        val query = ApiModels.query(CommonFunctions.getContextDirectives(), ApiModels.QueryLambda { it.builder.append("shop{shipsToCountries}") })
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        (call as RealGraphCall<*>).enqueue(ShippingCountriesCallback(query, listener))
    }

    /**
     * Every id string becomes an EntityId, and all of them go in one nodes query with the variant
     * selection. There is no batching and no check for an empty list.
     */
    @JvmStatic
    fun fetchVariants(idList: ArrayList<String>, callback: AuthCallback) {
        val ids = ArrayList<EntityId>()
        for (value in idList) {
            ids.add(EntityId(value))
        }
        val directives: List<Directive> = CommonFunctions.getContextDirectives()
        val builder = StringBuilder("query")
        for (directive in directives) {
            QueryText.appendDirective(directive, e_2.b(" "), builder)
        }
        builder.append(" {")
        val query = ApiModels.RequestContext(builder)
        query.nodes(ids, VariantNodesQuery.INSTANCE)
        builder.append('}')
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        val resultCallback = GraphResultCallback(query, callback)
        (call as RealGraphCall<*>).enqueue(resultCallback)
    }

    @JvmStatic
    fun fetchNode(id: EntityId?, callback: AuthCallback) {
        // Asks for one node by id through NodeQueryDefinition. CheckoutCompleteHandler handles the
        // reply instead of GraphResultCallback.
        val query = ApiModels.query(CommonFunctions.getContextDirectives(), NodeQueryDefinition(id))
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        val nodeCallback = CheckoutCompleteHandler(query, callback)
        (call as RealGraphCall<*>).enqueue(nodeCallback)
    }

    @JvmStatic
    fun createCustomerAccessToken(email: String?, password: String?, callback: AuthCallback) {
        // Email and password go into the access token create input. AccessTokenCallback keeps the
        // mutation so it can read the result.
        val input = ApiModels.CustomerAccessTokenCreateInput(email, password)
        val mutation = ApiModels.buildMutation(CommonFunctions.getContextDirectives(), AccessTokenCreateDefinition(input))
        val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
        val tokenCallback = AccessTokenCallback(callback, mutation)
        (call as RealGraphCall<*>).enqueue(tokenCallback)
    }

    /** Makes a new customer (customerCreate): the callback gets true with the new customer's id, or false with the shop's message. */
    @JvmStatic
    fun createCustomer(input: ApiModels.CustomerCreateInput, callback: AuthCallback) {
        // SignUpCallback builds the customer create selection from the input.
        // ShopifyCustomerHandler gets the mutation and the caller's callback.
        val mutation = ApiModels.buildMutation(CommonFunctions.getContextDirectives(), app.callback2.SignUpCallback(input))
        val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
        (call as RealGraphCall<*>).enqueue(ShopifyCustomerHandler(mutation, callback, 1))
    }

    /** The customer of the access token with their orders: the callback gets true with the Customer. */
    @JvmStatic
    fun fetchOrders(customerAccessToken: String?, callback: AuthCallback) {
        // Selects the customer by access token and asks for its id and first 50 orders, each with
        // ORDER_FIELDS.
        val query = ApiModels.query(CommonFunctions.getContextDirectives(), ApiModels.QueryRootDefinition { root ->
            root.customer(customerAccessToken, ApiModels.FragmentSpec { customer ->
                customer.builder.append("id,orders(first:50){edges{node{").append(ORDER_FIELDS).append("}}}")
            })
        })
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        (call as RealGraphCall<*>).enqueue(GraphResultCallback(query, callback))
    }

    /** One order by its id: the callback gets true with the order (an ApiModels.OrderItem). */
    @JvmStatic
    fun fetchOrder(orderId: String?, callback: AuthCallback) {
        // Asks for the node by id. The '}' appended after ORDER_FIELDS closes the fragment that
        // startInlineFragment("Order") opens, so those fields are read only from Order nodes.
        val query = ApiModels.query(CommonFunctions.getContextDirectives(), ApiModels.QueryRootDefinition { root ->
            root.node(EntityId(orderId), ApiModels.NodeDefinition { node ->
                node.startInlineFragment("Order")
                node.builder.append(ORDER_FIELDS).append('}')
            })
        })
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        (call as RealGraphCall<*>).enqueue(GraphResultCallback(query, callback))
    }

    /** The fields of an order that the orders list and the order detail show. */
    private const val ORDER_FIELDS = "id,name,orderNumber,processedAt,financialStatus,fulfillmentStatus,currencyCode," +
            "totalPrice{amount,currencyCode},lineItems(first:100){edges{node{title,quantity,originalTotalPrice{amount,currencyCode}," +
            "variant{id,title,product{id}}}}},successfulFulfillments{trackingCompany,trackingInfo{number,url}}"

    /**
     * The token is the address field of the stored user info, or "" when there is none. It goes
     * with the node's id into TokenNodeMutationDefinition, and RemoveAddressHandler reports the
     * outcome.
     */
    @JvmStatic
    fun mutateNodeWithToken(node: ApiModels.Node, callback: AuthCallback) {
        val id: EntityId = node.id
        // The user info is looked up twice, each time through a fresh default Realm instance.
        val token: String = if (UserSession.findUserInfo(Realm.getDefaultInstance()) != null)
            UserSession.findUserInfo(Realm.getDefaultInstance()).address else ""
        val mutation = ApiModels.buildMutation(CommonFunctions.getContextDirectives(), TokenNodeMutationDefinition(token, id))
        val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
        val mutationCallback = RemoveAddressHandler(mutation, callback)
        (call as RealGraphCall<*>).enqueue(mutationCallback)
    }

    /**
     * There are three outcomes. A checkout whose ready flag is false gets the CallbackDispatcher
     * mutation. No checkout calls handleMissingCheckout and returns null. Any other checkout,
     * including one with ready true or null, gets CheckoutUpdateDefinition.
     */
    @NonNull
    @JvmStatic
    fun buildCheckoutUpdateMutation(input: ApiModels.RequestArgs?): ApiModels.NetworkRequest? {
        val checkout: ApiModels.OrderNode? = BelritoApplication.instance.checkout
        // A checkout that reports it is not ready yet gets a different mutation.
        if (checkout != null && checkout.ready != null && !BelritoApplication.instance.checkout.ready) {
            return ApiModels.buildMutation(CommonFunctions.getContextDirectives(), CallbackDispatcher(input))
        }
        val application = BelritoApplication.instance
        if (application.checkout == null) {
            application.handleMissingCheckout()
            return null
        }
        return ApiModels.buildMutation(CommonFunctions.getContextDirectives(), CheckoutUpdateDefinition(input))
    }

    /**
     * Without a checkout, only handleMissingCheckout runs and the callback is not called.
     * Otherwise the email mutation is queued through enqueueOn with null as its first argument,
     * not through enqueue.
     */
    @JvmStatic
    fun updateCheckoutWithValue(value: String?, callback: AuthCallback) {
        val application = BelritoApplication.instance
        if (application.checkout == null) {
            application.handleMissingCheckout()
            return
        }
        val mutation = ApiModels.buildMutation(CommonFunctions.getContextDirectives(), CheckoutEmailMutation(value))
        val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
        val checkoutCallback = GraphResultCallback(mutation, callback)
        (call as RealGraphCall<*>).enqueueOn(null, checkoutCallback)
    }

    @JvmStatic
    fun mutateWithValue(value: String?, callback: AuthCallback) {
        // The mutation is built from ValueMutationDefinition and the value alone; no checkout or
        // user info is read.
        val mutation = ApiModels.buildMutation(CommonFunctions.getContextDirectives(), ValueMutationDefinition(value))
        val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
        val mutationCallback = GraphResultCallback(mutation, callback)
        (call as RealGraphCall<*>).enqueue(mutationCallback)
    }

    /**
     * Sends a mutation that is already built, such as one from buildCheckoutMutation or
     * buildCheckoutUpdateMutation. A null mutation is passed to mutateGraph as it is.
     */
    @JvmStatic
    fun executeMutation(mutation: ApiModels.NetworkRequest?, callback: AuthCallback) {
        val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
        val mutationCallback = GraphResultCallback(mutation, callback)
        (call as RealGraphCall<*>).enqueue(mutationCallback)
    }

    /**
     * Uses the same checkout guard as updateCheckoutWithValue: without a checkout the mutation
     * stays null, so nothing is sent and the callback is not called.
     */
    @JvmStatic
    fun updateCheckout(input: ApiModels.CheckoutAttributes?, callback: AuthCallback) {
        val application = BelritoApplication.instance
        val mutation: ApiModels.NetworkRequest?
        if (application.checkout == null) {
            application.handleMissingCheckout()
            mutation = null
        } else {
            mutation = ApiModels.buildMutation(CommonFunctions.getContextDirectives(), CheckoutAttributesMutationWriter(input))
        }
        if (mutation != null) {
            val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
            val resultCallback = GraphResultCallback(mutation, callback)
            (call as RealGraphCall<*>).enqueueOn(null, resultCallback)
        }
    }

    /**
     * The default address of the customer of the access token: the callback gets true with the
     * address (an ApiModels.RequestConfig), or false when the customer has none or the query failed.
     */
    @JvmStatic
    fun fetchByKey(customerAccessToken: String?, callback: AuthCallback) {
        // Only the defaultAddress fields of the customer with this token are selected.
        val query = ApiModels.query(CommonFunctions.getContextDirectives(), ApiModels.QueryRootDefinition { root ->
            root.customer(customerAccessToken, ApiModels.FragmentSpec { customer ->
                customer.builder.append("defaultAddress{id,firstName,lastName,company,address1,address2,city,province,country,zip,phone}")
            })
        })
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        // The wrapper reads defaultAddress from the first result when that result is a Cart.
        // Success is passed on only when the query succeeded and the address is non-null; a
        // customer with no default address gives false with null.
        val addressCallback = AuthCallback { success, result ->
            val address = (result?.firstOrNull() as? app.graphql.Cart)?.get("defaultAddress")
            callback.onResult(success && address != null, address)
        }
        (call as RealGraphCall<*>).enqueue(GraphResultCallback(query, addressCallback))
    }

    /** Makes the address the checkout's shipping address (checkoutShippingAddressUpdateV2); the callback gets the checkout's shipping address. */
    @JvmStatic
    fun updateConfig(address: ApiModels.RequestConfig?, callback: AuthCallback) {
        // A null address leaves every field unset, and that empty input is still sent when a
        // checkout exists. Each field is copied across one at a time.
        val input = ApiModels.RequestArgs()
        if (address != null) {
            input.setFirstName(address.firstName)
            input.setLastName(address.lastName)
            input.setCompany(address.company)
            input.setAddress1(address.address1)
            input.setAddress2(address.address2)
            input.setCity(address.city)
            input.setProvince(address.province)
            input.setCountry(address.country)
            input.setZip(address.zip)
            input.setPhone(address.phone)
        }
        // Without a checkout the application handler runs and nothing is sent.
        val mutation = buildCheckoutUpdateMutation(input) ?: return
        // Because buildCheckoutUpdateMutation picks the mutation, a checkout whose ready flag is
        // false gets the CallbackDispatcher mutation instead of the update.
        // SetShippingAddressCallback handles the reply either way.
        val call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation)
        (call as RealGraphCall<*>).enqueue(SetShippingAddressCallback(mutation, callback))
    }

    /**
     * The shop's stock of the basket's variants (quantities: variant id to quantity):
     * ProductVariantsTask hands the callback the variants that are short, with the quantity left.
     */
    @JvmStatic
    fun checkStock(quantities: LinkedHashMap<String, Int>, callback: ResultCallback) {
        // The query is built in the same order as the others. Every key of quantities becomes an
        // id, in the map's insertion order.
        val builder = StringBuilder("query")
        for (directive in CommonFunctions.getContextDirectives()) {
            QueryText.appendDirective(directive, e_2.b(" "), builder)
        }
        builder.append(" {")
        val query = ApiModels.RequestContext(builder)
        query.nodes(quantities.keys.map { EntityId(it) }, VariantNodesQuery.INSTANCE)
        builder.append('}')
        // ResultPostToMain gets the quantities map along with the query, so the stock in the reply
        // can be compared against the requested amounts.
        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
        (call as RealGraphCall<*>).enqueue(ResultPostToMain(quantities, callback, query))
    }
}
