// Stand-in for the Storefront SDK's query writer base: GraphQL text written into a StringBuilder.
package gql;

import java.io.Serializable;

public class ScalarTypeAdapters implements Serializable {
    public final StringBuilder builder;
    public final StringBuilder queryBuilder;

    public ScalarTypeAdapters(StringBuilder builder) {
        this.builder = builder;
        this.queryBuilder = builder;
    }

    /** Starts a field of the current selection, after a separator unless the selection just opened. */
    public void startField(String name) {
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '{') {
            builder.append(',');
        }
        builder.append(name);
    }

    public void field(String name) {
        startField(name);
    }

    public void appendField(String name) {
        startField(name);
    }

    public void addField(String name) {
        startField(name);
    }

    @Override public String toString() {
        return builder.toString();
    }
}
