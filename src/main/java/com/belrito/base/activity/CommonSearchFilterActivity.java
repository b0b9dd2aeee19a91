package com.belrito.base.activity;

/** Product search with filters ("cornerType" and "scan_result" extras when a scan opened it). */
public class CommonSearchFilterActivity extends BelritoBaseActivity {

    /** The categories the search can be limited to, sorted by title, and the ones chosen. */
    public java.util.ArrayList<app.model.CatalogItem> categoryList = new java.util.ArrayList<>();
    public java.util.ArrayList<app.model.CatalogItem> selectedCategoryList = new java.util.ArrayList<>();

    /** The text searched for, and the label showing how many products it found. */
    public String searchKeyword;
    public android.widget.TextView itemCountText;
}
