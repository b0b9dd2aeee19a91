/*
 * Pairs an OrderSortKey with a selected flag; Java serialization of it fails unless the key is
 * also Serializable.
 */
package app.model;

import app.view.ApiModels;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    public ApiModels.OrderSortKey item;
    public boolean selected;

    public SelectableItem(ApiModels.OrderSortKey item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
