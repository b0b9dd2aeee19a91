/*
 * Click listener that opens the first item of a showcase row through the presenter's onItemClick,
 * passing the row along.
 */
package app.analytics;

import android.view.View;

import java.util.Objects;

import app.model.ShowcaseItem;
import app.model.ShowcaseTarget;

public final class FirstItemClickListener implements View.OnClickListener {
    public final ShowcaseBuilder presenter;
    public final ShowcaseItem row;

    @Override public final void onClick(View view) {
        ShowcaseBuilder presenter = this.presenter;
        ShowcaseItem row = this.row;
        Objects.requireNonNull(presenter);
        // A null or empty item list leaves the click without effect, which also keeps get(0) from
        // failing.
        if (row.getItems() != null && row.getItems().size() > 0) {
            presenter.onItemClick((ShowcaseTarget) row.getItems().get(0), row);
        }
    }

    public FirstItemClickListener(ShowcaseBuilder presenter, ShowcaseItem row) {
        this.presenter = presenter;
        this.row = row;
    }
}
