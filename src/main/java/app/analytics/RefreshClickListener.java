/*
 * Click listener that reloads a showcase row's category sorted as the row specifies. It passes the
 * row's category id, sort key, ascending flag and the row itself to the presenter's
 * openCategorySorted.
 */
package app.analytics;

import android.view.View;

import java.util.Objects;

import app.model.ShowcaseItem;

public final class RefreshClickListener implements View.OnClickListener {
    public final ShowcaseBuilder presenter;
    public final ShowcaseItem row;

    @Override public final void onClick(View view) {
        ShowcaseBuilder presenter = this.presenter;
        ShowcaseItem row = this.row;
        Objects.requireNonNull(presenter);
        presenter.openCategorySorted(row.getCategoryId(), row.getSortKey(), row.isAscending(), row);
    }

    public RefreshClickListener(ShowcaseBuilder presenter, ShowcaseItem row) {
        this.presenter = presenter;
        this.row = row;
    }
}
