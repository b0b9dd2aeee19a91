/*
 * The constructor makes each button through addButton, which ties the button to one index in
 * sortList and to its selected background. A tap resets every button to the plain background,
 * colours the tapped one, remembers it as selectedSortButton and reports the option at that index
 * to quickSortListener. No button is selected until the first tap.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belrito.R;

import java.util.ArrayList;
import java.util.List;

import app.analytics.SearchResultListener;
import app.model.SortOption;

/**
 * Three quick-sort buttons above a product list. The buttons show sortList[0], sortList[3] and
 * sortList[1], in that order; the selected one is coloured (orange, red, blue), the others plain.
 */
public class ShopneyQuickSortView extends LinearLayout {
    public ArrayList<SortOption> sortList;
    public final LinearLayout firstSortButton;
    public final LinearLayout secondSortButton;
    public final LinearLayout thirdSortButton;
    public final BelritoTextView firstSortText;
    public final BelritoTextView secondSortText;
    public final BelritoTextView thirdSortText;
    /**
     * Filled by addButton in the order the buttons are made; a tap walks it to reset every
     * button's background.
     */
    public final List<View> sortButtons = new ArrayList<>();
    /**
     * Null until the first tap, so at first all three buttons have the plain background.
     */
    public View selectedSortButton;
    public SearchResultListener quickSortListener;

    public ShopneyQuickSortView(Context context) {
        this(context, null);
    }

    public ShopneyQuickSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstSortText = new BelritoTextView(context);
        secondSortText = new BelritoTextView(context);
        thirdSortText = new BelritoTextView(context);
        firstSortButton = addButton(context, firstSortText, 0, R.drawable.rounded_quick_sort_bg2_orange);
        secondSortButton = addButton(context, secondSortText, 3, R.drawable.rounded_quick_sort_bg2_red);
        thirdSortButton = addButton(context, thirdSortText, 1, R.drawable.rounded_quick_sort_bg2_blue);
    }

    private LinearLayout addButton(Context context, BelritoTextView text, int sortIndex, int selectedBackground) {
        LinearLayout button = new LinearLayout(context);
        // A generated id that no other view has, so the check below can tell the buttons apart by
        // id.
        button.setId(View.generateViewId());
        button.setGravity(Gravity.CENTER);
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_quick_sort_bg1));
        button.addView(text);
        button.setOnClickListener(v -> {
            // A tap on the selected button changes nothing.
            if (selectedSortButton != null && selectedSortButton.getId() == v.getId()) return;
            for (View other : sortButtons) {
                // Each button gets a new drawable, so the buttons never share one background
                // instance.
                other.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_quick_sort_bg1));
            }
            v.setBackground(ContextCompat.getDrawable(context, selectedBackground));
            selectedSortButton = v;
            // The option is reported only when sortList has an entry at the button's index; with 3
            // options, the second button (index 3) is coloured but nothing is reported.
            if (quickSortListener != null && sortList != null && sortList.size() > sortIndex) {
                quickSortListener.onSortSelected(sortList.get(sortIndex));
            }
        });
        // Zero width with weight 1 gives the three buttons equal shares of the row.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sortButtons.add(button);
        return button;
    }

    public void setQuickSortListener(SearchResultListener listener) {
        this.quickSortListener = listener;
    }
}
