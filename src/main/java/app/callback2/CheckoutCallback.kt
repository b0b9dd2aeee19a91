/*
 * Implements four callback interfaces over two stored objects, context and value, whose types
 * depend on which method is called. onPlayerEvent forwards player events together with event times
 * from an analytics collector. onComplete posts a category-navigation runnable to the UI thread.
 * writeQuery appends a paged products query, and writeMutation appends a credit-card checkout
 * completion mutation with its response selection.
 */
package app.callback2

import app.analytics.BooleanListener
import app.analytics.AppUtils as StoreUtils
import app.selection.ProductSelection as ProductFieldsDefinition
import app.callback3.QueryAppender
import app.callbacks.CategoryNavigationRunnable
import com.google.android.exoplayer2.util.FlagSet as EventFlags
import app.events.ListenerGroup
import app.graphql.EntityId
import app.graphql.GraphQlUtil
import app.model.SortOption
import app.view.ApiModels
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.belrito.base.activity.DetailTabDescriptionActivity
import java.util.Objects

// Shared by several callbacks; the stored objects are cast according to the interface that is invoked.
class CheckoutCallback(val context: Any, val value: Any) : ListenerGroup.FlagsCallback, ApiModels.DataWriter, BooleanListener, ApiModels.MutationWritable {

    /**
     * listener must be an AnalyticsListener, value the Player, and context a
     * DefaultAnalyticsCollector. The collector's event times are read through
     * AnalyticsCollectorAccess and paired with flags.
     */
    override fun onPlayerEvent(listener: Any, flags: EventFlags) {
        val inputParameters = value as Player
        (listener as AnalyticsListener).run {
            onEvents(
                inputParameters,
                AnalyticsListener.Events(
                    flags,
                    app.player.AnalyticsCollectorAccess.eventTimes(context as com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector)
                )
            )
        }
    }

    override fun onComplete(z: Boolean) {
        val activity = context as DetailTabDescriptionActivity
        val categoryId = value as String
        activity.runOnUiThread(
            CategoryNavigationRunnable(
                activity,
                z,
                categoryId
            )
        )
    }

    override fun writeQuery(res: ApiModels.RequestContext) {
        val sortingOptions = context as SortOption
        val nextPageCursor = value as String?

        val productsFields = ProductFieldsDefinition.INSTANCE
        res.addField("products")
        // Every optional argument goes through the same ArgumentWriter. Its first flag turns false
        // once an argument is added, which decides further down whether a closing ')' is needed.
        val appendArgInt = res.ArgumentWriter(res.builder)
        val cartLimitInt = StoreUtils.getCartLimit()
        if (cartLimitInt != null) {
            appendArgInt.addArgument("first")
            res.builder.append(cartLimitInt)
        }

        val sortKeyValue = sortingOptions.sortValue
        var sortKey: ApiModels.SortKey? = sortKeyValue as ApiModels.SortKey?
        if (sortKeyValue != null) {
            appendArgInt.addArgument("sortKey")
            res.builder.append(sortKey.toString())
        }
        val reverse = sortingOptions.descending
        if (reverse != null) {
            appendArgInt.addArgument("reverse")
            res.builder.append(reverse)
        }
        if (nextPageCursor != null) {
            appendArgInt.addArgument("after")
            GraphQlUtil.appendString(res.builder, nextPageCursor)
        }
        // With no cart limit, sort key, reverse flag or cursor, nothing is written here, and
        // products is followed directly by its '{' selection.
        if (!appendArgInt.first) {
            appendArgInt.builder.append(')')
        }
        res.builder.append('{')
        productsFields.write(ApiModels.ProductFieldWriter(res.builder))
        res.builder.append('}')
    }

    override fun writeMutation(out: ApiModels.NetworkRequest) {
        val checkoutId = context as EntityId
        val payment = value as ApiModels.OrderInput

        // context is the checkout EntityId and value is the OrderInput. The payment object always
        // writes paymentAmount, idempotencyKey, billingAddress and vaultId, while test is
        // optional.
        out.addField("checkoutCompleteWithCreditCardV2")
        out.builder.append("(checkoutId:")
        GraphQlUtil.appendString(out.builder, checkoutId.value)

        out.builder.append(",payment:")
        val builder = out.builder
        Objects.requireNonNull(payment)
        builder.append('{')
        builder.append("")
        builder.append("paymentAmount:")
        val amount = payment.paymentAmount
        Objects.requireNonNull(amount)
        builder.append('{')
        builder.append("")
        builder.append("amount:")
        // QueryAppender.appendValue is handed the following ',' and the currencyCode: key, which
        // is why no separate append for them appears before the currency code value.
        QueryAppender.appendValue(amount.amount, builder, ",", "currencyCode:")
        // currencyCode is written with toString rather than through GraphQlUtil.appendString,
        // unlike checkoutId and vaultId.
        builder.append(amount.currencyCode.toString())
        builder.append('}')
        builder.append(",")
        builder.append("idempotencyKey:")
        QueryAppender.appendValue(payment.idempotencyKey, builder, ",", "billingAddress:")
        payment.billingAddress.appendTo(builder)
        builder.append(",")
        builder.append("vaultId:")
        GraphQlUtil.appendString(builder, payment.vaultId.toString())
        // test is written only when it is defined. If it is defined but holds null, the literal
        // null is written.
        if (payment.test.defined) {
            builder.append(",")
            builder.append("test:")
            val testValue = payment.test.value
            if (testValue != null) {
                builder.append(testValue)
            } else {
                builder.append("null")
            }
        }
        builder.append('}')
        // Closes the arguments. The braces that follow select payment readiness and error message,
        // and checkout readiness and timestamps, from the response.
        out.builder.append(')')
        out.builder.append('{')
        val fields = out.builder
        fields.append("payment")
        fields.append('{')
        val paymentQuery = ApiModels.PaymentFieldsQuery(fields)
        paymentQuery.addField("ready")
        paymentQuery.addField("errorMessage")
        fields.append('}')
        fields.append(',')
        fields.append("checkout")
        fields.append('{')
        val checkoutQuery = ApiModels.CheckoutFieldsQuery(fields)
        checkoutQuery.addField("ready")
        checkoutQuery.addField("createdAt")
        checkoutQuery.addField("completedAt")
        fields.append('}')
        com.appsflyer.internal.g_2.b(fields, ',', "checkoutUserErrors", '{', "code")
        com.appsflyer.internal.g_2.b(fields, ',', "field", ',', "message")
        fields.append('}')
        out.builder.append('}')
    }
}
