package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.model.MenuItem;

/**
 * The tab bar of the tab-bar home screen: one tab per root menu item, the tab of selectedId shown
 * selected; a tap hands the tab's position to the tab listener.
 */
public class ShopneyTabbar extends LinearLayout {
    public static final int DEFAULT_STATE = 0;

    /** The id of the menu item whose tab is selected; empty for none. */
    public String selectedId = "";
    public TabListener tabClickListener;
    public List<Object> items = new ArrayList<>();
    public final List<BelritoTextView> tabs = new ArrayList<>();

    public ShopneyTabbar(Context context) {
        this(context, null);
    }

    public ShopneyTabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows a tab for each menu entry of the list. */
    public void setAdapter(List<Object> menuItems) {
        items = menuItems != null ? menuItems : new ArrayList<>();
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            BelritoTextView tab = new BelritoTextView(getContext());
            tab.setGravity(Gravity.CENTER);
            Object item = items.get(i);
            if (item instanceof MenuItem) {
                tab.setText(((MenuItem) item).h());
            }
            tab.setOnClickListener(v -> {
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        refresh();
    }

    /** Marks the tab of selectedId as selected and the others as not. */
    public void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            Object item = items.get(i);
            String id = item instanceof MenuItem ? ((MenuItem) item).getValidId() : null;
            tabs.get(i).setSelected(id != null && id.equals(selectedId));
        }
    }

    /** Hears the taps on the tabs. */
    public interface TabListener {
        /** The tab at this position was tapped; the screen opens its menu entry. */
        default void onTabSelected(int position) {
        }
    }
}
