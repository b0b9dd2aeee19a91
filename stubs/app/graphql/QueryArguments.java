// Stand-in for the Storefront SDK's argument writer of a field: "(name:value,...)", each name once;
// the caller writes the values and closes the list with ')'.
package app.graphql;

import java.util.HashSet;
import java.util.Set;

public class QueryArguments {
    public final StringBuilder builder;
    /** True until an argument is written. */
    public boolean first = true;
    private final Set<String> names = new HashSet<>();

    public QueryArguments(StringBuilder builder) {
        this.builder = builder;
    }

    /** Writes "(name:" for the first argument, ",name:" for the next. */
    public void addArgument(String name) {
        if (!names.add(name)) {
            throw new RuntimeException("Already specified argument " + name);
        }
        builder.append(first ? '(' : ',').append(name).append(':');
        first = false;
    }
}
