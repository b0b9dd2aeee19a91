/*
 * Wraps the stored id in a new EntityId on each write and builds the collection's selection inside
 * that node.
 */
package params;

import app.graphql.EntityId;
import app.selection.ProductSelection;
import app.view.ApiModels;

/** Writes node(id:...) for a collection: its title and its first page of products. */
public final class StringParam implements ApiModels.DataWriter {
    public final String collectionId;

    public StringParam(String collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.node(new EntityId(collectionId), node -> {
            node.startInlineFragment("Collection");
            node.startField("title");
            node.startField("products");
            // Only the first 20 products are asked for; later ones need another query.
            node.builder.append("(first:20){");
            ProductSelection.INSTANCE.write(new ApiModels.ProductFieldWriter(node.builder));
            // The two braces close the products selection and then the inline Collection fragment.
            node.builder.append("}}");
        });
    }
}
