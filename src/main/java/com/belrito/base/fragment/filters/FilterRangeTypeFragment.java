/*
 * Lets the customer type a price range and keeps it in filter as "min:max", rebuilt on every edit
 * of either field. The bounds come from the values of the "filterGroup" argument. They serve both
 * as the input hints and as the value used when a field is empty. The button's
 * NavigationClickListener2 receives this fragment and can read filter at any time.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.search.parser.FilterGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.view.BelritoEditText;

import app.search.parser.FilterItem;

/**
 * The price filter: the lowest and highest price of the list (minPrice, maxPrice) and the two
 * fields for the range the customer wants; filter is the range to apply.
 */
public class FilterRangeTypeFragment extends BaseFragment {
    public FilterItem filter;
    public double minPrice;
    public double maxPrice;
    public BelritoEditText minPriceInput;
    public BelritoEditText maxPriceInput;

    /**
     * The bounds of the price filter (the "filterGroup" argument's min and max values) as hints of
     * the two inputs; what is typed becomes filter ("min:max"), which its button applies or, unless
     * the settings apply filters at once, clears (NavigationClickListener2 kind 3).
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A throwaway list is passed because this filter has no checked values; only the group is
        // needed.
        FilterGroup group = FilterValueAdapter.readGroup(this, new java.util.ArrayList<>());
        // A group without values leaves both bounds at 0.
        for (FilterItem bound : group.values != null ? group.values : new java.util.ArrayList<FilterItem>()) {
            double value = app.analytics.AppUtils.parseDoubleSafe(bound.value);
            // Any label other than "min" sets maxPrice: with values min "10" and max "250", the
            // bounds become 10.0 and 250.0.
            if ("min".equals(bound.label)) minPrice = value; else maxPrice = value;
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout inputs = new LinearLayout(inflater.getContext());
        root.addView(inputs);
        minPriceInput = new BelritoEditText(inflater.getContext());
        maxPriceInput = new BelritoEditText(inflater.getContext());
        android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                // A new FilterItem is made on every edit, so a reference taken earlier keeps its
                // old range.
                filter = new FilterItem();
                filter.filterKey = group.key;
                filter.label = group.label;
                // With bounds 10 and 250 and "20" typed only in the minimum field, the value is
                // "20:250.0".
                filter.value = bound(minPriceInput, minPrice) + ":" + bound(maxPriceInput, maxPrice);
            }
        };
        // Runs once before any typing, so filter already holds the full range, e.g. "10.0:250.0",
        // if the button is pressed untouched. The watcher ignores its argument. This call must
        // come after both inputs exist.
        watcher.afterTextChanged(null);
        for (BelritoEditText input : new BelritoEditText[]{minPriceInput, maxPriceInput}) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Locale.US keeps a dot as the decimal separator whatever the device locale, so a
            // bound of 10 shows as "10.00".
            input.setHint(String.format(java.util.Locale.US, "%.2f", input == minPriceInput ? minPrice : maxPrice));
            input.addTextChangedListener(watcher);
            inputs.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        android.widget.TextView button = new com.belrito.base.view.BelritoTextView(inflater.getContext());
        // Only the label depends on the settings; the click handler is the same either way.
        button.setText(app.model.AppSetting.isPriceFilterAutoApply() || app.model.AppSetting.isFilterAutoApply()
                ? com.belrito.R.string.button_title_apply : com.belrito.R.string.search_filter_text_clear);
        button.setOnClickListener(new app.callbacks.NavigationClickListener2(this, 3));
        root.addView(button);
        return root;
    }

    /** The number typed, else the filter's own bound. */
    private static String bound(BelritoEditText input, double fallback) {
        // A null text is treated as empty.
        String text = input.getText() == null ? "" : input.getText().toString();
        // The fallback is written with String.valueOf, so 250 becomes "250.0".
        return text.isEmpty() ? String.valueOf(fallback) : text;
    }
}
