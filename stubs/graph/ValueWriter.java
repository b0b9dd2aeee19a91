// Stand-in for the Storefront SDK's typed selection writer: a field writer whose type parameter
// names the selection it writes.
package graph;

public class ValueWriter<T extends ValueWriter<T>> extends app.graphql.GraphQuery<T> {
    public ValueWriter(StringBuilder builder) {
        super(builder);
    }

    /** Selects a field of this selection. */
    public void select(String name) {
        startField(name);
    }
}
