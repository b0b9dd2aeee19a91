/*
 * Immutable query parameter; a null value makes ApiClient skip it.
 */
package io.swagger.client;

/** A query parameter: name and value. */
public class Pair {
    public final String name;
    public final String value;

    public Pair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
