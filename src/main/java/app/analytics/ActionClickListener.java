/*
 * Click listener that reopens a showcase row's category: each click reads the row's category id,
 * sort key and ascending flag and passes them, with the row itself, to the presenter's
 * openCategorySorted.
 */
package app.analytics;

import android.view.View;

import java.util.Objects;

import app.model.ShowcaseItem;

public final class ActionClickListener implements View.OnClickListener {
    public final ShowcaseBuilder presenter;
    public final ShowcaseItem row;

    @Override public final void onClick(View view) {
        ShowcaseBuilder presenter = this.presenter;
        ShowcaseItem row = this.row;
        Objects.requireNonNull(presenter);
        presenter.openCategorySorted(row.getCategoryId(), row.getSortKey(), row.isAscending(), row);
    }

    public ActionClickListener(ShowcaseBuilder presenter, ShowcaseItem row) {
        this.presenter = presenter;
        this.row = row;
    }
}
