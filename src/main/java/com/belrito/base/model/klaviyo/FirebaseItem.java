/*
 * One analytics item line; price is boxed, so it may be null.
 */
package com.belrito.base.model.klaviyo;

/** One line of an analytics event's item list (id, name, quantity and unit price). */
public class FirebaseItem {
    public String itemId;
    public String name;
    public int quantity;
    public Double price;
}
