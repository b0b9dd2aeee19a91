package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonSearchFilterActivity;

import app.events.SearchEvent;
import sf.c_2;

/**
 * Posts a search event whose kind depends on whether any category is selected.
 */
public final class SearchFilterClickListener implements View.OnClickListener {

    public final CommonSearchFilterActivity activity;

    @Override
    final public void onClick(View v) {
        // A null list and an empty list both fall through to the plain "SEARCH" event.
        if(activity.selectedCategoryList != null && activity.selectedCategoryList.size() > 0) {
            c_2.b().f(new SearchEvent("CATEGORY"));
        } else {
            c_2.b().f(new SearchEvent("SEARCH"));
        }
    }

    public SearchFilterClickListener(CommonSearchFilterActivity activity) {
        this.activity = activity;
    }
}
