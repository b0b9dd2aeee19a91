/*
 * Serializable sort choice holding a display label, a sort key object and a direction. applySort
 * maps a menu position from 0 to 7 to a constant from ProductSortKey, SearchSortKey or
 * OrderSortKey plus a direction. updateLabel maps the key and direction back to a string from one
 * of two resource arrays. Because updateLabel compares by toString(), the two methods must stay in
 * step, and a constant from another enum with the same name also matches. A position outside 0 to
 * 7 leaves both fields unchanged.
 */
package app.model;

import app.view.ApiModels.OrderSortKey;
import app.view.ApiModels.ProductSortKey;
import app.view.ApiModels.SearchSortKey;
import com.belrito.BelritoApplication;
import res.R;

import java.io.Serializable;

public class SortOption implements Serializable {

    public String label;
    /**
     * Typed as Object because it holds a constant from whichever of the three key enums applySort
     * chose. updateLabel calls toString() on it, so calling updateLabel before any sort value is
     * set throws NullPointerException.
     */
    public Object sortValue;
    /**
     * The direction applySort stores together with the key; updateLabel needs both to pick a
     * label.
     */
    public boolean descending;
    /** Whether this is the list's own order, chosen when no sort was picked. */
    public boolean isDefault;

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * isProduct takes precedence over isSearch, and when both are false the OrderSortKey constants
     * are used. From position 3 on, only isProduct decides the enum; for example, position 5 with
     * isProduct false gives OrderSortKey.PRICE with descending true.
     */
    public void applySort(int position, boolean isProduct, boolean isSearch){
        switch (position) {

            case 0: // Relevance for search & product only
                if (isProduct){
                    sortValue = ProductSortKey.RELEVANCE;
                }
                else if (isSearch){
                    sortValue = SearchSortKey.RELEVANCE;
                }
                else {
                    sortValue = OrderSortKey.COLLECTION_DEFAULT;
                }
                descending = false;
                break;
            case 1: // Latest arrivals
                // Set before the branch so that a branch can override it; only the search branch
                // does.
                descending = true;
                if (isProduct){
                    sortValue = ProductSortKey.CREATED_AT;
                }
                else if (isSearch){
                    sortValue = SearchSortKey.PRICE;
                    descending = false;
                }
                else {
                    sortValue = OrderSortKey.CREATED;
                }
                break;
            case 2: // Oldest arrivals
                descending = false;
                if (isProduct){
                    sortValue = ProductSortKey.CREATED_AT;
                }
                else if (isSearch){
                    sortValue = SearchSortKey.PRICE;
                    descending = true;
                }
                else {
                    sortValue = OrderSortKey.CREATED;
                }
                break;
            case 3: // Best selling
                if (isProduct){
                    sortValue = ProductSortKey.BEST_SELLING;
                }
                else {
                    sortValue = OrderSortKey.BEST_SELLING;
                }
                descending = false;
                break;
            case 4: // Lowest price
                if (isProduct){
                    sortValue = ProductSortKey.PRICE;
                }
                else {
                    sortValue = OrderSortKey.PRICE;
                }
                descending = false;
                break;
            case 5: // Highest price
                if (isProduct){
                    sortValue = ProductSortKey.PRICE;
                }
                else {
                    sortValue = OrderSortKey.PRICE;
                }
                descending = true;
                break;
            case 6: // A to Z
                if (isProduct){
                    sortValue = ProductSortKey.TITLE;
                }
                else {
                    sortValue = OrderSortKey.TITLE;
                }
                descending = false;
                break;
            case 7: // Z to A
                if (isProduct){
                    sortValue = ProductSortKey.TITLE;
                }
                else {
                    sortValue = OrderSortKey.TITLE;
                }
                descending = true;
                break;

        }
    }

    public void updateLabel(boolean isProduct){
        // Both arrays are loaded from the application-wide instance's resources on every call.
        // Each must have entries up to index 7 in the order of applySort's positions, or indexing
        // throws ArrayIndexOutOfBoundsException.
        String[] sortList =  BelritoApplication.instance.getResources().getStringArray(R.array.product_sort_list);
        String[] sortListCollection =  BelritoApplication.instance.getResources().getStringArray(R.array.product_collection_sort_list);

        // For product lists, the ProductSortKey name and the direction decide the label; for
        // example, CREATED_AT with descending true gives sortList[1]. A pair with no branch, such
        // as RELEVANCE with descending true, leaves label unchanged.
        if (isProduct) {
            if (this.sortValue.toString().equals(ProductSortKey.RELEVANCE.toString()) && !descending) {
                label = sortList[0];
            }
            else if (this.sortValue.toString().equals(ProductSortKey.CREATED_AT.toString()) && descending) {
                label = sortList[1];
            }
            else if (this.sortValue.toString().equals(ProductSortKey.CREATED_AT.toString()) && !descending) {
                label = sortList[2];
            }
            else if (this.sortValue.toString().equals(ProductSortKey.BEST_SELLING.toString()) && !descending) {
                label = sortList[3];
            }
            else if (this.sortValue.toString().equals(ProductSortKey.PRICE.toString()) && !descending) {
                label = sortList[4];
            }
            else if (this.sortValue.toString().equals(ProductSortKey.PRICE.toString()) && descending) {
                label = sortList[5];
            }
            else if (this.sortValue.toString().equals(ProductSortKey.TITLE.toString()) && !descending) {
                label = sortList[6];
            } else if (this.sortValue.toString().equals(ProductSortKey.TITLE.toString()) && descending) {
                label = sortList[7];
            }
        }
        else {
            // Every non-product list is labelled from the collection array by OrderSortKey names;
            // a sortValue from another enum matches only when its toString() equals one of these
            // names.
            if (this.sortValue.toString().equals(OrderSortKey.COLLECTION_DEFAULT.toString()) && !descending) {
                label = sortListCollection[0];
            }
            else if (this.sortValue.toString().equals(OrderSortKey.CREATED.toString()) && descending) {
                label = sortListCollection[1];
            }
            else if (this.sortValue.toString().equals(OrderSortKey.CREATED.toString()) && !descending) {
                label = sortListCollection[2];
            }
            else if (this.sortValue.toString().equals(OrderSortKey.BEST_SELLING.toString()) && !descending) {
                label = sortListCollection[3];
            }
            else if (this.sortValue.toString().equals(OrderSortKey.PRICE.toString()) && !descending) {
                label = sortListCollection[4];
            }
            else if (this.sortValue.toString().equals(OrderSortKey.PRICE.toString()) && descending) {
                label = sortListCollection[5];
            }
            else if (this.sortValue.toString().equals(OrderSortKey.TITLE.toString()) && !descending) {
                label = sortListCollection[6];
            } else if (this.sortValue.toString().equals(OrderSortKey.TITLE.toString()) && descending) {
                label = sortListCollection[7];
            }
        }
    }
}
