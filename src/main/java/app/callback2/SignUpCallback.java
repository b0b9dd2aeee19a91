/*
 * A single target field is cast differently in each of four roles. It is an event time for
 * reporting seek start, and a sign-up activity whose result is posted to the UI thread. It is a
 * customer id string when writing a customer query, and a CustomerCreateInput when building the
 * customerCreate mutation. The mutation path appends its arguments and selection set to
 * request.query in one pass, so the order of the appends is the GraphQL text.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.CommonSignUpActivity;

import app.callbacks.SignUpResultRunnable;
import app.shopify.CustomerQuery;
import app.callback3.QueryAppender;
import com.google.android.exoplayer2.util.ListenerSet;
import app.graphql.GraphQlUtil;
import app.shopify.AuthCallback;
import app.view.ApiModels;

public final class SignUpCallback implements ListenerSet.Event, AuthCallback, ApiModels.DataWriter, ApiModels.MutationDefinition {
    public final Object target;

    public SignUpCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object receiver) {
        // The minified h0 cannot be traced to one of the listener methods taking only an EventTime;
        // this assumes seek started.
        ((AnalyticsListener) receiver).onSeekStarted((AnalyticsListener.EventTime) target);
    }

    @Override
    public void onResult(boolean status, Object[] asyncResults) {
        CommonSignUpActivity a = (CommonSignUpActivity) target;
        a.runOnUiThread(new SignUpResultRunnable(a, status));
    }

    @Override
    public void writeQuery(ApiModels.RequestContext query) {
        // In this role the target is a string, queried with the shared CustomerQuery field
        // selection.
        query.customer((String) target, CustomerQuery.INSTANCE);
    }

    @Override
    public void defineMutation(ApiModels.NetworkRequest request) {
        ApiModels.CustomerCreateInput input = (ApiModels.CustomerCreateInput) target;
        request.startField("customerCreate");
        request.query.append("(input:");
        StringBuilder builder = request.query;
        builder.append('{');
        StringBuilder inputBuilder = request.query;
        inputBuilder.append("");
        // Email and password are always written. The optional fields below follow only when
        // defined, each with a leading comma.
        inputBuilder.append("email:");
        QueryAppender.appendValue(input.email, inputBuilder, ",", "password:");
        GraphQlUtil.appendQuotedString(inputBuilder, input.password.toString());
        // A defined field holding null is sent as the literal null, and an undefined field is left
        // out. For example, firstName "Ann", lastName undefined and phone defined as null give
        // ,firstName:"Ann",phone:null.
        if (input.firstName.defined) {
            inputBuilder.append(",");
            inputBuilder.append("firstName:");
            Object value = input.firstName.value;
            if (value != null) {
                GraphQlUtil.appendQuotedString(inputBuilder, (String) value);
            } else {
                inputBuilder.append("null");
            }
        }
        if (input.lastName.defined) {
            inputBuilder.append(",");
            inputBuilder.append("lastName:");
            Object value = input.lastName.value;
            if (value != null) {
                GraphQlUtil.appendQuotedString(inputBuilder, (String) value);
            } else {
                inputBuilder.append("null");
            }
        }
        if (input.phone.defined) {
            inputBuilder.append(",");
            inputBuilder.append("phone:");
            Object value = input.phone.value;
            if (value != null) {
                GraphQlUtil.appendQuotedString(inputBuilder, (String) value);
            } else {
                inputBuilder.append("null");
            }
        }
        if (input.acceptsMarketing.defined) {
            inputBuilder.append(",");
            inputBuilder.append("acceptsMarketing:");
            Object value = input.acceptsMarketing.value;
            if (value != null) {
                // acceptsMarketing is written unquoted through its toString, for example true,
                // unlike the quoted string fields.
                inputBuilder.append(value);
            } else {
                inputBuilder.append("null");
            }
        }
        // Closes the input object; the next two appends close the argument list and open the
        // selection set.
        inputBuilder.append('}');
        request.query.append(')');
        request.query.append('{');
        StringBuilder customerSb = request.query;
        customerSb.append("customer");
        customerSb.append('{');
        ApiModels.CustomerFieldsQuery customerQuery = new ApiModels.CustomerFieldsQuery(customerSb);
        customerQuery.addField("id");
        androidx.constraintlayout.core.state.j_2.c(customerQuery, "email", "firstName", "lastName", "acceptsMarketing");
        customerSb.append('}');
        // The comma separates the customer selection from the customerUserErrors block.
        customerSb.append(',');
        customerSb.append("customerUserErrors");
        customerSb.append('{');
        androidx.constraintlayout.core.state.p_2.b(customerSb, "code", ',', "field", ',');
        customerSb.append("message").append('}');
        // Closes the selection set opened after the argument list; changing any earlier brace
        // breaks this pairing.
        request.query.append('}');
    }
}
