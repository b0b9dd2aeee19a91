/*
 * A plain serializable holder of four public fields with no constructor logic; count defaults to 0
 * and the object fields default to null.
 */
package app.model;

import java.io.Serializable;

/**
 * What to load of a showcase's collection: the collection, how many products, in which order,
 * and the showcase item the products are for.
 */
public class SerializablePayload implements Serializable {
    public String id;
    public int count;
    public SelectableItem sort;
    public ShowcaseItem extra;
}
