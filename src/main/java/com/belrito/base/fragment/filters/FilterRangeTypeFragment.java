package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        minPriceInput = new BelritoEditText(inflater.getContext());
        maxPriceInput = new BelritoEditText(inflater.getContext());
        for (BelritoEditText input : new BelritoEditText[]{minPriceInput, maxPriceInput}) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return root;
    }
}
