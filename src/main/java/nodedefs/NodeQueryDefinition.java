/*
 * Wraps one EntityId and, when asked to write, adds a node field for it to the request.
 */
package nodedefs;

import androidx.constraintlayout.core.state.QueryLambdas;
import app.graphql.EntityId;
import app.view.ApiModels;

/** Writes node(id:...) for a checkout or an order. */
public final class NodeQueryDefinition implements ApiModels.DataWriter {
    public final EntityId id;

    public NodeQueryDefinition(EntityId id) {
        this.id = id;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext query) {
        // The fields selected inside the node come from the shared QueryLambdas.nodeById, not from
        // this class.
        query.node(id, QueryLambdas.nodeById);
    }
}
