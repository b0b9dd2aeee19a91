/*
 * Holds the home screen activity and decides for each tap which of its two handlers gets the
 * tapped item.
 */
package menu;

import android.view.View;
import android.widget.AdapterView;

import com.belrito.theme1.activity.Theme1MainActivity;

import app.model.MenuItem;

/**
 * A tap on a row of the home screen's drawer menu opens that row's entry: a top-level entry through
 * the screen's selection (which also scrolls to it), a child of an expanded group directly.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final Theme1MainActivity activity;

    public MenuItemClickListener(Theme1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // indexOf compares with equals against the activity's top-level list, so a child row is
        // found there only if it equals one of those entries; -1 sends it to the else branch.
        int index = activity.menuItems.indexOf(item);
        if (index >= 0) {
            activity.selectMenuItem(index);
        } else if (item instanceof MenuItem) {
            activity.handleMenuItem((MenuItem) item);
        }
    }
}
