/*
 * Builds a row of text tabs from a menu list and keeps them in step with it. setAdapter rebuilds
 * everything and records each tab's list position in positions, so tabs.get(i) always shows
 * items.get(positions.get(i)). untabbed and refresh both read that mapping, so they are only
 * meaningful after setAdapter. Setting selectedId alone changes nothing on screen until refresh
 * runs.
 */
package com.belrito.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.model.MenuItem;

/**
 * The tab bar of the tab-bar home screen: one tab per root menu item, at most MAX_TABS of them;
 * with more items, the first ones and the More tab (the menu's MORE_TAB item, whose screen lists
 * the items without a tab). The tab of selectedId is shown selected; a tap hands the tab's item's
 * position in the list to the tab listener.
 */
public class ShopneyTabbar extends LinearLayout {
    public static final int DEFAULT_STATE = 0;
    /** The most tabs the bar holds. */
    public static final int MAX_TABS = 5;

    /** The id of the menu item whose tab is selected; empty for none. */
    public String selectedId = "";
    /**
     * May stay null; taps are then ignored.
     */
    public TabListener tabClickListener;
    public List<Object> items = new ArrayList<>();
    public final List<BelritoTextView> tabs = new ArrayList<>();
    /** The position in items of each tab's item. */
    public final List<Integer> positions = new ArrayList<>();

    public ShopneyTabbar(Context context) {
        this(context, null);
    }

    public ShopneyTabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows a tab for each menu entry of the list that the bar has room for. */
    public void setAdapter(List<Object> menuItems) {
        // A null list is treated as empty, which gives a bar with no tabs.
        items = menuItems != null ? menuItems : new ArrayList<>();
        // Views and both index lists are cleared together so that tabs and positions stay the same
        // length and aligned.
        removeAllViews();
        tabs.clear();
        positions.clear();
        // If several items are MORE_TAB the last one wins; -1 means there is none.
        int more = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof MenuItem && "MORE_TAB".equals(((MenuItem) item).getTypeOrEmpty())) {
                more = i;
            }
        }
        // One slot is held back for the More tab so the bar never holds more than MAX_TABS.
        int room = more < 0 ? MAX_TABS : MAX_TABS - 1;
        for (int i = 0; i < items.size(); i++) {
            // The && short-circuits, so room only counts down for ordinary items and the More item
            // is always kept wherever it sits. Example: seven items with MORE_TAB at 6 start with
            // room 4; items 0 to 3 are kept, 4 and 5 are skipped, 6 is kept, giving five tabs.
            if (i != more && room-- <= 0) {
                continue;
            }
            // Copied to a final local so each click lambda reports its own item's list position,
            // not the tab index.
            final int position = i;
            BelritoTextView tab = new BelritoTextView(getContext());
            tab.setGravity(Gravity.CENTER);
            // one line each, the selected tab in a dark blue, the others grey
            tab.setSingleLine(true);
            tab.setTextSize(12);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            // The state_selected row is checked first and the empty row matches every other state,
            // so setSelected in refresh switches the colour.
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFF1A237E, 0xFF616161}));
            Object item = items.get(i);
            if (item instanceof MenuItem) {
                tab.setText(((MenuItem) item).h());
            }
            tab.setOnClickListener(v -> {
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(position);
                }
            });
            // Zero width with weight 1 splits the bar's width evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
            positions.add(position);
        }
        // Applies the current selectedId to the new tabs, so a rebuild keeps the selection.
        refresh();
    }

    /** The menu entries that have no tab, which the More tab's screen lists. */
    public List<Object> untabbed() {
        List<Object> rest = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Keeps list order; the More item has its own tab, so it is not returned.
            if (!positions.contains(i)) {
                rest.add(items.get(i));
            }
        }
        return rest;
    }

    /** Marks the tab of selectedId as selected and the others as not. */
    public void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            // Entries that are not MenuItem, or whose id is null, are never selected.
            Object item = items.get(positions.get(i));
            String id = item instanceof MenuItem ? ((MenuItem) item).getValidId() : null;
            tabs.get(i).setSelected(id != null && id.equals(selectedId));
        }
    }

    /** Hears the taps on the tabs. */
    public interface TabListener {
        /** The tab of the entry at this position of the list was tapped; the screen opens that entry. */
        default void onTabSelected(int position) {
        }
    }
}
