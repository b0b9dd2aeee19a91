/*
 * Feeds a list of menu rows built from items. rows() flattens the root entries, putting each
 * expanded group's children right after the group, and getCount, getItem and getView all read that
 * flat list. To change what is shown, a caller updates items, expandedGroups, selectedId or
 * selectedChildKey and then asks for a redraw; nothing here notifies the list by itself.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.MenuItem;
import app.analytics.AppUtils;

/**
 * The drawer menu of the home screen. Its rows are the root entries in order; the children of a
 * group whose menu id is in {@link #expandedGroups} follow the group, indented. The selected root
 * item (its menu id in {@link #selectedId}) or child (parent id + menu id in
 * {@link #selectedChildKey}) is shown in bold. {@link #getItem(int)} gives the entry of a row.
 */
public class MenuAdapter extends BaseAdapter {
    private final Activity activity;
    public List<Object> items;
    /**
     * Empty strings rather than null, so the equals calls in getView never run on a null receiver.
     */
    public String selectedId = "";
    public String selectedChildKey = "";
    public Set<String> expandedGroups = new HashSet<>();

    public MenuAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    /** The entries shown, root entries with the children of the expanded groups after them. */
    private List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        // A null items list gives an empty menu rather than an exception.
        if (items == null) {
            return rows;
        }
        for (Object item : items) {
            rows.add(item);
            // Children are added only for a MenuItem whose f() is "GROUP", whose a() is in
            // expandedGroups and whose y0() is not null. Every other entry, including objects that
            // are not MenuItems, stands alone.
            if (item instanceof MenuItem && "GROUP".equals(((MenuItem) item).f())
                    && expandedGroups.contains(((MenuItem) item).a()) && ((MenuItem) item).y0() != null) {
                rows.addAll(((MenuItem) item).y0());
            }
        }
        return rows;
    }

    @Override
    public int getCount() {
        // rows() is rebuilt on every call, so counts and positions always follow the current items
        // and expandedGroups. For example, roots A and B with B expanded over B1 and B2 give 4
        // rows, with B1 at position 2.
        return rows().size();
    }

    @Override
    public Object getItem(int position) {
        return rows().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when a group above opens or closes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is the app's text view type; otherwise a new one
        // is made for the row.
        BelritoTextView row = convertView instanceof BelritoTextView ? (BelritoTextView) convertView : new BelritoTextView(activity);
        Object item = getItem(position);
        boolean child = false;
        boolean selected = false;
        if (item instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) item;
            row.setText(menuItem.h());
            // A row counts as a child when S0() is not empty; its selection key is S0() followed
            // by a(), e.g. "p" and "c" give "pc".
            child = !TextUtils.isEmpty(menuItem.S0());
            selected = child ? selectedChildKey.equals(menuItem.S0() + menuItem.a())
                    : selectedId.equals(menuItem.a());
        } else {
            // Entries that are not MenuItems show their string form, and a null entry shows
            // "null".
            row.setText(String.valueOf(item));
        }
        // The typeface is set on every row, so a recycled row that was bold goes back to normal.
        row.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // Only the left padding differs: 32 dp for children against 16 dp for roots. For example,
        // at density 2 a child's text starts 64 px in.
        row.setPadding(AppUtils.dpToPx(activity, child ? 32 : 16), AppUtils.dpToPx(activity, 12), AppUtils.dpToPx(activity, 16), AppUtils.dpToPx(activity, 12));
        return row;
    }
}
