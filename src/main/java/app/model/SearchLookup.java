/*
 * Realm-stored holder of two lists, categories of KeyValuePair2 and tags of Tag, with value
 * equality, hashing and printing based on both lists. A0 and l1 read and write categories; U and Q
 * read and write tags.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.r5_2;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class SearchLookup extends RealmObject implements r5_2 {

    public RealmList<KeyValuePair2> categories;
    public RealmList<Tag> tags;

    /**
     * Both lists start out null, so callers must assign lists before adding to them.
     */
    public SearchLookup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).A7();
        }
        l1(null);
        Q(null);
    }

    /**
     * Equal when categories and tags each match under Objects.equals, which accepts nulls and
     * otherwise defers to the lists' own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchLookup searchLookupDto = (SearchLookup) o;
        return Objects.equals(A0(), searchLookupDto.A0()) && Objects.equals(U(), searchLookupDto.U());
    }

    @Override
    public int hashCode() {
        return Objects.hash(A0(), U());
    }

    @Override
    public String toString() {
        // Each nested list's line breaks are indented by four spaces so its output lines up under
        // the label; a null list prints as null.
        return "class SearchLookupDto {\n" +
                "    categories: " + (A0() == null ? "null" : A0().toString().replace("\n", "\n    ")) + "\n" +
                "    tags: " + (U() == null ? "null" : U().toString().replace("\n", "\n    ")) + "\n" +
                "}";
    }

    @Override
    public RealmList<KeyValuePair2> A0() {
        return categories;
    }

    @Override
    public void Q(RealmList<Tag> value) {
        this.tags = value;
    }

    @Override
    public RealmList<Tag> U() {
        return tags;
    }

    @Override
    public void l1(RealmList<KeyValuePair2> value) {
        this.categories = value;
    }
}
