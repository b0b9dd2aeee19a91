/*
 * Realm entity for a group with an int primary key, a title, a description, a sort order, a list
 * of Item2 entries and a ProductItem link. Short-named interface methods read and write each field
 * directly, and the get/set pairs below call them, so both sets of names act on the same fields.
 * Several get/set names point at a differently named field, so check each one before relying on
 * it.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.f5_2;
import io.realm.internal.RealmObjectProxy;

public class Section extends RealmObject implements f5_2 {
    @PrimaryKey
    public int key;
    public String title;
	public String description;
    public int sortOrder;
    /**
     * This list and each Item2's own section field are separate; nothing in this class keeps them
     * in step when one is set.
     */
    public RealmList<Item2> items;
    /**
     * Holds a ProductItem, not a Section, despite its name; K0 and getProduct read it, Y0 and
     * setProduct write it.
     */
    public ProductItem section;
    public Section() {
        // Managed instances get their Realm context injected here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).A7();
        }
    }

    @Override
    public RealmList E9() {
        return items;
    }

    @Override
    public ProductItem K0() {
        return section;
    }

    @Override
    public void Td(RealmList items) {
        this.items = items;
    }

    @Override
    public void Y0(ProductItem song) {
        this.section = song;
    }

    @Override
    public String b0() {
        return title;
    }

    @Override
    public void b1(String title) {
        this.title = title;
    }

    @Override
    public String c() {
        return description;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }

    @Override
    public void f0(int index) {
        sortOrder = index;
    }

    @Override
    public int j4() {
        return key;
    }
    @Override
    public void ob(int id){
        this.key = id;
    }
    @Override
    public int s1() {
        return sortOrder;
    }

    // The accessors under the names that its proxy io.realm.ProductInfoGroupRealmProxy overrides. R8
    // gave each field one short name in every accessor interface: productInfoGroupID, content,
    // position, title, product and productInfos are j4/ob, b0/b1, s1/f0, c/d, K0/Y0 and E9/Td.
    public int getProductInfoGroupID() {
        return j4();
    }

    public void setProductInfoGroupID(int value) {
        ob(value);
    }

    public String getContent() {
        // getContent and setContent work on the title field through b0 and b1.
        return b0();
    }

    public void setContent(String value) {
        b1(value);
    }

    public int getPosition() {
        return s1();
    }

    public void setPosition(int value) {
        f0(value);
    }

    public String getTitle() {
        // getTitle and setTitle work on the description field through c and d, crossed with
        // getContent.
        return c();
    }

    public void setTitle(String value) {
        d(value);
    }

    public ProductItem getProduct() {
        return K0();
    }

    public void setProduct(ProductItem value) {
        Y0(value);
    }

    public RealmList<Item2> getProductInfos() {
        // Returns the same items list through E9; setProductInfos replaces it through Td.
        return E9();
    }

    public void setProductInfos(RealmList<Item2> value) {
        Td(value);
    }
}
