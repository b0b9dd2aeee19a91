// Stand-in for the Storefront SDK's query directive, e.g. @inContext(country:DE,language:EN): a name
// and its arguments, written after the operation keyword.
package graphsupport;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Directive implements Serializable {
    public final String name;
    private final LinkedHashMap<String, Object> arguments = new LinkedHashMap<>();

    public Directive(String name) {
        this.name = name;
    }

    /** A directive with its arguments; each value is written as given (e.g. an enum literal). */
    public Directive(String name, Map<String, ?> arguments) {
        this.name = name;
        this.arguments.putAll(arguments);
    }

    /** @inContext with the buyer's country and language; a null one is left out. */
    public static Directive inContext(Object country, Object language) {
        Directive directive = new Directive("inContext");
        if (country != null) {
            directive.arguments.put("country", country);
        }
        if (language != null) {
            directive.arguments.put("language", language);
        }
        return directive;
    }

    /** Values are written as their text: enum literals as they are (country:DE). */
    @Override public String toString() {
        StringBuilder builder = new StringBuilder("@").append(name);
        if (!arguments.isEmpty()) {
            builder.append('(');
            String separator = "";
            for (Map.Entry<String, Object> argument : arguments.entrySet()) {
                builder.append(separator).append(argument.getKey()).append(':');
                builder.append(argument.getValue());
                separator = ",";
            }
            builder.append(')');
        }
        return builder.toString();
    }
}
