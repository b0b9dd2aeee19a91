/*
 * Wraps one untyped target and serves three callbacks, each casting the target to a different
 * type. As a listener-set iteration-finished event, it hands the target player and the collected
 * flags to a player listener's onEvents. As an auth callback, it posts the boolean result to the
 * target listener on the main thread. As a data writer, it appends a nodes(ids:[...]) query for
 * the target list of entity ids, with product fields for each node.
 */
package app.callback3;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

import app.graphql.EntityId;
import app.graphql.GraphQlUtil;

import java.util.List;

import app.analytics.BooleanListener;
import app.shopify.AuthCallback;
import app.shopify.ProductFieldsQuery;
import app.ui.CompletionRunnable;
import app.view.ApiModels;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class QueryWriterAdapter
        implements ListenerSet.IterationFinishedEvent , AuthCallback, ApiModels.DataWriter {
    public final Object target;

    public QueryWriterAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        final Player player = (Player) target;
        ((Player.Listener) listener).onEvents(player, new Player.Events(flags));
    }

    @Override
    public void onResult(boolean result, Object[] whatever) {
        BooleanListener listener =
                (BooleanListener) target;
        // Only the boolean reaches the listener; the result array is not passed on.
        new Handler(Looper.getMainLooper()).post(new CompletionRunnable(result, listener));
    }
    @Override
    public void writeNodesQuery(ApiModels.RequestContext requestContext) {
        // The cast is unchecked, so a list holding other element types fails only when the loop
        // reads an element. An empty list writes ids:[].
        List<EntityId> entityIds = (List<EntityId>) target;

        requestContext.field("nodes");
        requestContext.builder.append("(ids:");
        requestContext.builder.append('[');
        String separator2 = "";
        for (EntityId option : entityIds) {
            requestContext.builder.append(separator2);
            GraphQlUtil.appendQuotedString(requestContext.builder, option.value);
            separator2 = ",";
        }
        requestContext.builder.append(']');
        requestContext.builder.append(')');
        requestContext.builder.append('{');
        ApiModels.PageWriter query = new ApiModels.PageWriter(requestContext.builder);
        query.write(new ProductFieldsQuery());
        requestContext.builder.append('}');
    }
}
