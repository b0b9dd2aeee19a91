/*
 * Appends one collections field, capped at 250, to a request being built: the search text goes in
 * as a quoted literal, and each match returns its id, handle, title, description and image.
 */
package shopdata;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/** Writes collections(first:250,query:...): the collections that match a search text. */
public final class ListQueryDefinition implements ApiModels.DataWriter {
    public final String query;

    public ListQueryDefinition(String query) {
        this.query = query;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.startField("collections");
        root.builder.append("(first:250,query:");
        GraphQlUtil.appendQuotedString(root.builder, query);
        root.builder.append("){edges{node{id,handle,title,description,image{id,url}}}}");
    }
}
