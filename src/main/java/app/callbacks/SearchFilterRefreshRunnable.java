/*
 * Refreshes the search screen's category list and announces the change on the default EventBus.
 * When refresh is true, searchable categories from the default Realm are appended to the existing
 * list without clearing it, and the whole list is re-sorted by title. The FilterListUpdatedEvent
 * is posted either way, so listeners are notified even when nothing was loaded.
 */
package app.callbacks;

import com.belrito.base.activity.CommonSearchFilterActivity;

import app.analytics.UserSession;
import app.events.FilterListUpdatedEvent;
import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

public final class SearchFilterRefreshRunnable implements Runnable {

    public final CommonSearchFilterActivity activity;

    public final boolean refresh;

    @Override
    final public void run() {
        if (refresh) {
            CommonSearchFilterActivity searchActivity = activity;
            searchActivity.categoryList.addAll(UserSession.findSearchableCategories(Realm.getDefaultInstance()));
            Collections.sort(searchActivity.categoryList, TitleSortComparator.INSTANCE);
        }
        EventBus.getDefault().post(new FilterListUpdatedEvent());
    }

    public SearchFilterRefreshRunnable(CommonSearchFilterActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }
}
