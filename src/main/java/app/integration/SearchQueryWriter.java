/*
 * Stateless callback object that serves three roles. It writes the pageInfo, filters and edges
 * parts of a search query into a shared text builder. It schedules a delayed startup action on the
 * main thread. It also acts as a Volley request filter. The four public instances have no state
 * and so behave identically. The query writer depends on a strict order of opening and closing
 * braces, and it hands the node's fields to a ProductFieldsQuery writer.
 */
package app.integration;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.belrito.base.activity.IntegrationSearchFilterActivity;

import app.shopify.ProductFieldsQuery;

import app.analytics.BooleanListener;

import app.callbacks.StartupActionRunnable;

import app.view.ApiModels;

public final class SearchQueryWriter implements BooleanListener, RequestQueue.RequestFilter,
        ApiModels.SearchQueryWritable {

    public static final SearchQueryWriter serializer = new SearchQueryWriter();
    public static final SearchQueryWriter filterWriter = new SearchQueryWriter();
    public static final SearchQueryWriter requestFilter = new SearchQueryWriter();

    public static final SearchQueryWriter instance = new SearchQueryWriter();

    @Override
    public void writeSearchQuery(ApiModels.SearchQueryBuilder localSerializer$Builder) {
        // pageInfo and filters are written as separate braced blocks; inside filters, a values
        // sub-block opens after "values" and closes after "count".
        localSerializer$Builder.field("pageInfo");
        localSerializer$Builder.append.append('{');
        androidx.constraintlayout.core.state.o_2.a(localSerializer$Builder.append, "hasNextPage", ',', "hasPreviousPage");
        localSerializer$Builder.append.append('}');
        localSerializer$Builder.field("filters");
        localSerializer$Builder.append.append('{');
        androidx.constraintlayout.core.state.p_2.b(localSerializer$Builder.append, "id", ',', "type", ',');
        androidx.constraintlayout.core.state.p_2.b(localSerializer$Builder.append, "label", ',', "values", '{');
        androidx.constraintlayout.core.state.p_2.b(localSerializer$Builder.append, "id", ',', "input", ',');
        androidx.constraintlayout.core.state.p_2.b(localSerializer$Builder.append, "label", ',', "count", '}');
        localSerializer$Builder.append.append('}');
        localSerializer$Builder.field("edges");
        localSerializer$Builder.append.append('{');
        // A local alias for the builder's append field; the cursor, node and closing text all go
        // through it.
        final StringBuilder localStringBuilder = localSerializer$Builder.append;
        localStringBuilder.append("cursor");
        // The product field writer fills the node block between the braces on either side of its
        // write call, so it must write only the field list.
        ProductFieldsQuery localQueryWrapperFields = new ProductFieldsQuery();
        localStringBuilder.append(',');
        localStringBuilder.append("node");
        localStringBuilder.append('{');
        localQueryWrapperFields.write(new ApiModels.NodeBuilder(localStringBuilder));
        localStringBuilder.append('}');
        localSerializer$Builder.append.append('}');
    }

    @Override
    public void onComplete(boolean validShopDomain) {
        // Reads the activity's static state so its class is initialized first.
        int state = IntegrationSearchFilterActivity.M;
        // The flag is ignored here: the search runnable is posted on every call and runs on the
        // main thread after a delay of 150 ms.
        new Handler(
            Looper.getMainLooper()
        ).postDelayed(
            StartupActionRunnable.searchInstance,
            150
        );
    }

    @Override
    public boolean apply(Request request) {
        // Accepts every request passed to it, so any queue operation that uses this filter applies
        // to all requests in the queue.
        return true;
    }
}
