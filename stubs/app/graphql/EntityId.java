// Stand-in for the Storefront SDK's ID scalar: a GraphQL id value.
package app.graphql;

import java.io.Serializable;

public final class EntityId implements Serializable {
    public final String value;
    /** The same value, under the name some callers read it by. */
    public final String id;

    public EntityId(String value) {
        this.value = value;
        this.id = value;
    }

    @Override public boolean equals(Object o) {
        return o instanceof EntityId && value.equals(((EntityId) o).value);
    }

    @Override public int hashCode() {
        return value.hashCode();
    }

    @Override public String toString() {
        return value;
    }
}
