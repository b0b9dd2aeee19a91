/*
 * Routes three unrelated callbacks through one object holding an owner, a value and a kind,
 * casting the first two to the types the called interface expects. onResult hands a boolean result
 * to a UI runnable, choosing the runnable by kind. writeMutation appends a customerUpdate GraphQL
 * mutation and its response selection to a request builder. invoke forwards a stored event time
 * and exception to an analytics listener. A cast throws ClassCastException when the stored objects
 * do not match the interface being called.
 */
package app.callback2

import android.app.AlertDialog
import app.analytics.BooleanCallback
import app.api.RecommendedProductRunnable
import app.callbacks.InitialDataRunnable
import app.events.ListenerGroup
import app.graphql.GraphQlUtil
import app.view.ApiModels
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.belrito.base.activity.DetailTabDescriptionActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.adapter.RecommendedProductsAdapter
import java.util.Objects

// Shared by several callbacks; the stored objects are cast according to the interface that is invoked.
class ActionCallback(
    val owner: Any,
    val value: Any,
    val kind: Int
) : ListenerGroup.Action, BooleanCallback, ApiModels.MutationWritable {

    /**
     * Only kind 1 takes the detail-activity branch. Every other kind, including 0 or a negative
     * value, treats owner as a recommended-product holder and value as an AlertDialog. Both
     * branches hand their runnable to runOnUiThread rather than running it directly.
     */
    override fun onResult(z: Boolean) {
        when (kind) {
            1 -> {
                val activity = owner as DetailTabDescriptionActivity
                val categoryId = value as String
                activity.runOnUiThread(
                    InitialDataRunnable(activity, z, categoryId, 0)
                )
            }

            else -> {
                // The UI thread is reached through the holder's outer activity, which must be a
                // BelritoBaseActivity.
                val adapter = owner as RecommendedProductsAdapter.RecommendedProductHolder
                val dialog = value as AlertDialog
                (adapter.outer.activity as BelritoBaseActivity).runOnUiThread(
                    RecommendedProductRunnable(adapter, dialog, z)
                )
            }
        }
    }

    /**
     * Writes customerUpdate(customerAccessToken:…,customer:{…}){…} into out.builder, with owner as
     * the token string and value as the CustomerFields input. Every append goes to the same
     * builder, so the steps must keep this order for parentheses and braces to stay balanced.
     */
    override fun writeMutation(out: ApiModels.NetworkRequest) {
        val unsubscribeToken = owner as String
        val input = value as ApiModels.CustomerFields
        out.addField("customerUpdate")
        out.builder.append("(customerAccessToken:")
        GraphQlUtil.appendString(out.builder, unsubscribeToken.toString())
        out.builder.append(",customer:")
        val builder = out.builder
        // first stays true until a defined field has been written, and it decides whether the next
        // field needs a leading comma. For example, with only lastName and phone defined, lastName
        // is written bare and phone gets a ',' before it, giving {lastName:…,phone:…}. With
        // nothing defined the object is {}.
        var first = true
        Objects.requireNonNull(input)
        builder.append('{')
        // A field is written only when it is defined. A field that is defined but holds null
        // writes the literal null, so undefined and explicitly null fields produce different text.
        if (input.firstName.defined) {
            first = false
            builder.append("")
            builder.append("firstName:")
            val fieldValue = input.firstName.value
            if (fieldValue != null) {
                GraphQlUtil.appendString(builder, fieldValue as String)
            } else {
                builder.append("null")
            }
        }
        if (input.lastName.defined) {
            if (!first) {
                builder.append(",")
            }
            first = false
            builder.append("lastName:")
            val fieldValue = input.lastName.value
            if (fieldValue != null) {
                GraphQlUtil.appendString(builder, fieldValue as String)
            } else {
                builder.append("null")
            }
        }
        if (input.email.defined) {
            if (!first) {
                builder.append(",")
            }
            first = false
            builder.append("email:")
            val fieldValue = input.email.value
            if (fieldValue != null) {
                GraphQlUtil.appendString(builder, fieldValue as String)
            } else {
                builder.append("null")
            }
        }
        if (input.phone.defined) {
            if (!first) {
                builder.append(",")
            }
            first = false
            builder.append("phone:")
            val fieldValue = input.phone.value
            if (fieldValue != null) {
                GraphQlUtil.appendString(builder, fieldValue as String)
            } else {
                builder.append("null")
            }
        }
        if (input.password.defined) {
            if (!first) {
                builder.append(",")
            }
            first = false
            builder.append("password:")
            val fieldValue = input.password.value
            if (fieldValue != null) {
                GraphQlUtil.appendString(builder, fieldValue as String)
            } else {
                builder.append("null")
            }
        }
        // acceptsMarketing is appended as the value's own text rather than through
        // GraphQlUtil.appendString like the string fields. Because it is written last, first does
        // not need updating.
        if (input.acceptsMarketing.defined) {
            if (!first) {
                builder.append(",")
            }
            builder.append("acceptsMarketing:")
            val fieldValue = input.acceptsMarketing.value
            if (fieldValue != null) {
                builder.append(fieldValue)
            } else {
                builder.append("null")
            }
        }
        builder.append('}')
        out.builder.append(')')
        out.builder.append('{')
        val fields = out.builder
        androidx.constraintlayout.core.state.p_2.b(fields, "customerUserErrors", '{', "message", ',')
        androidx.constraintlayout.core.state.p_2.b(fields, "code", ',', "field", '}')
        fields.append(',')
        fields.append("customer")
        fields.append('{')
        // Customer fields are selected through a CustomerFieldsQuery over the same builder, so its
        // output lands inside the customer braces opened just above.
        val output = ApiModels.CustomerFieldsQuery(fields)
        androidx.constraintlayout.core.state.j_2.c(output, "id", "firstName", "lastName", "phone")
        output.addField("email")
        fields.append('}')
        out.builder.append('}')
    }

    /**
     * p1 must be an AnalyticsListener. owner and value are the EventTime and Exception given to
     * the constructor.
     */
    override fun invoke(p1: Any) {
        val listener = owner as AnalyticsListener.EventTime
        val exception = value as Exception
        // The minified name Y cannot be traced to one of the four listener methods taking an
        // EventTime and an Exception (audio sink, audio codec, video codec, DRM errors); this
        // assumes the audio sink error.
        (p1 as AnalyticsListener).onAudioSinkError(listener, exception)
    }

}
