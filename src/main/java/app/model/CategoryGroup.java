/*
 * Serializable group of items with a title and creation time, whose identity rests only on id.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class CategoryGroup implements Serializable {
    public String id;
    public DateTime createdAt;
    public ArrayList<Item> items;
    public String title;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares ids with id.equals, so a group with a null id throws NullPointerException here
        // and in hashCode.
        return obj != null && CategoryGroup.class == obj.getClass() && this.id.equals(((CategoryGroup) obj).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
