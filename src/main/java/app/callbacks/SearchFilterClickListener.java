/*
 * Posts a SearchEvent on the default EventBus when clicked. The event is "CATEGORY" when the
 * activity has at least one selected category, and "SEARCH" otherwise, which also covers a null
 * selection list.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonSearchFilterActivity;

import events.SearchEvent;
import org.greenrobot.eventbus.EventBus;

public final class SearchFilterClickListener implements View.OnClickListener {

    public final CommonSearchFilterActivity activity;

    @Override
    final public void onClick(View v) {
        if(activity.selectedCategoryList != null && activity.selectedCategoryList.size() > 0) {
            EventBus.getDefault().post(new SearchEvent("CATEGORY"));
        } else {
            EventBus.getDefault().post(new SearchEvent("SEARCH"));
        }
    }

    public SearchFilterClickListener(CommonSearchFilterActivity activity) {
        this.activity = activity;
    }
}
