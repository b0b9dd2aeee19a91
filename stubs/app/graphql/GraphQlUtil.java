// Stand-in for the Storefront SDK's string quoting helper: writes a GraphQL string literal. R8 put
// the SDK's selection base in the same class, so the name is also a selection writer (a Query).
package app.graphql;

public class GraphQlUtil<T extends GraphQlUtil<T>> extends Query<T> {
    public GraphQlUtil(StringBuilder builder) {
        super(builder);
    }

    public static void appendQuotedString(StringBuilder sb, String value) {
        sb.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }

    public static void appendQuoted(StringBuilder sb, String value) {
        appendQuotedString(sb, value);
    }

    public static void appendString(StringBuilder sb, String value) {
        appendQuotedString(sb, value);
    }
}
