/*
 * Holds one page handle and writes a single field with five selected fields.
 */
package pagequery;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/** Writes pageByHandle(handle:...): the shop page that holds a product tab's content. */
public final class TabContentQuery implements ApiModels.DataWriter {
    public final String handle;

    public TabContentQuery(String handle) {
        this.handle = handle;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.startField("pageByHandle");
        root.builder.append("(handle:");
        // The handle goes through appendQuotedString rather than a raw append, so it lands in the
        // text as a quoted string literal.
        GraphQlUtil.appendQuotedString(root.builder, handle);
        root.builder.append("){id,handle,title,body,bodySummary}");
    }
}
