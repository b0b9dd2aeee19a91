/*
 * A value holder whose constructor sets field, operator and value, which the getters return
 * unchanged; no argument is checked, so any of them may be null.
 */
package condition;

/**
 * One condition of a settings rule: a product field (tag, type, vendor, metafield, ...), an
 * operator (equal, not_equal, contains, ...) and the value compared with.
 */
public class FilterCondition {
    private String field;
    private String operator;
    private String value;
    /**
     * The constructor never sets this, so conditions built with it return null from getMetafield.
     */
    private Metafield metafield;

    public FilterCondition(String field, String operator, String value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    public Metafield getMetafield() {
        return metafield;
    }

    /** The metafield a condition reads: title is its namespace, description its key. */
    public static class Metafield {
        /**
         * Metafield has only the default constructor, so a new instance returns null from all
         * three getters.
         */
        private String namespace;
        private String key;
        /** Whose metafield it is: PRODUCT or PRODUCTVARIANT. */
        private String ownerType;

        public String getOwnerType() {
            return ownerType;
        }

        public String getTitle() {
            return namespace;
        }

        public String getDescription() {
            return key;
        }
    }
}
