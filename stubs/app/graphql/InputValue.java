// Stand-in for the Storefront SDK's optional input value: set (with a value, maybe null) or left out.
package app.graphql;

import java.io.Serializable;

public final class InputValue<T> implements Serializable {
    public final T value;
    public final boolean defined;

    private InputValue(T value, boolean defined) {
        this.value = value;
        this.defined = defined;
    }

    public static <T> InputValue<T> of(T value) {
        return new InputValue<>(value, true);
    }

    public static <T> InputValue<T> undefined() {
        return new InputValue<>(null, false);
    }

    public T getValue() {
        return value;
    }
}
