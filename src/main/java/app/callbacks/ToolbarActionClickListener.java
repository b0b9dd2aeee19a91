package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;

import app.events.CategoryEvent;
import app.events.CategoryItem;
import org.greenrobot.eventbus.EventBus;

/**
 * Click handler chosen by kind. Kind 0 goes back from the search filter screen, 1 starts scanning,
 * 2 clears the selected filters and refreshes the category list, and any other kind posts a
 * CategoryEvent carrying the item's category. The target is cast to the class its kind expects.
 */
public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolbarActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CommonSearchFilterActivity) this.target).onBackPressed();
                return;
            case 1:
                ScanActivity scanActivity = (ScanActivity) this.target;
                scanActivity.startScanning();
                return;
            case 2:
                FilterCategoriesFragment categoriesFragment = (FilterCategoriesFragment) this.target;
                ((CommonFiltersActivity) categoriesFragment.getActivity()).selectedFilters.clear();
                categoriesFragment.refreshList();
                return;
            default:
                // The default kind posts the tapped category as an event on the bus returned by
                // EventBus.getDefault().
                CategoryItem item = (CategoryItem) this.target;
                EventBus eventBus = EventBus.getDefault();
                // A new event is built for each tap, with the category copied from the item at
                // click time.
                CategoryEvent event = new CategoryEvent();
                event.category = item.category;
                // post delivers the event to the subscribers registered on the default bus.
                eventBus.post(event);
        }

    }
}
