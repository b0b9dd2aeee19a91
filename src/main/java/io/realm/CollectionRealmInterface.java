/*
 * Accessors for a collection record's handle, its int position, its Translation2 image and the
 * RealmList of Culture products it holds.
 */
package io.realm;

import app.model.Culture;
import app.model.Translation2;

public interface CollectionRealmInterface {
    public RealmList<Culture> getProducts();
    public Translation2 getImage();
    public void setImage(Translation2 value);
    public void setHandle(String value);
    public int getPosition();
    public void setProducts(RealmList<Culture> value);
    public String getHandle();
    public void setPosition(int value);
}
