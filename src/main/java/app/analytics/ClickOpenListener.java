/*
 * Click listener that forwards a preselected showcase target and its row to the presenter's
 * onItemClick. It does so only when the row has at least one item.
 */
package app.analytics;

import android.view.View;

import java.util.Objects;

import app.model.ShowcaseItem;
import app.model.ShowcaseTarget;

public final class ClickOpenListener implements View.OnClickListener {
    public final ShowcaseBuilder presenter;
    public final ShowcaseItem row;
    public final ShowcaseTarget variant;

    @Override public final void onClick(View view) {
        ShowcaseBuilder presenter = this.presenter;
        ShowcaseItem row = this.row;
        ShowcaseTarget variant = this.variant;
        Objects.requireNonNull(presenter);
        // A null or empty item list makes the click a no-op. The variant itself is not checked
        // against that list.
        if (row.getItems() != null && row.getItems().size() > 0) {
            presenter.onItemClick(variant, row);
        }
    }

    public ClickOpenListener(ShowcaseBuilder presenter, ShowcaseItem row, ShowcaseTarget variant) {
        this.presenter = presenter;
        this.row = row;
        this.variant = variant;
    }
}
