/*
 * Stateless singleton; define only forwards to NodesLambdas.nodeList, so a change there changes
 * batches too.
 */
package querydefs;

import androidx.constraintlayout.core.state.NodesLambdas;
import app.view.ApiModels;

/** The selection of one batch of collection nodes: the same fields as a single list query. */
public final class BatchNodesQuery implements ApiModels.NodeDefinition {
    public static final BatchNodesQuery INSTANCE = new BatchNodesQuery();

    @Override
    public void define(ApiModels.NodeQuery node) {
        NodesLambdas.nodeList.define(node);
    }
}
