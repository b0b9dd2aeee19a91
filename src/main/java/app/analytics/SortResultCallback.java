package app.analytics;

import android.os.Handler;
import android.os.Looper;

/**
 * Answer of the collection fetch that openCategorySorted starts for a collection not stored yet:
 * on the main thread, opens the collection sorted (ShowcaseOpenRunnable) once it was found.
 */
public final class SortResultCallback implements BooleanListener {
    public final ShowcaseBuilder presenter;
    public final boolean ascending;
    public final String graphQlSort;
    public final String handle;

    public SortResultCallback(ShowcaseBuilder presenter, boolean ascending, String graphQlSort, String handle) {
        this.presenter = presenter;
        this.ascending = ascending;
        this.graphQlSort = graphQlSort;
        this.handle = handle;
    }

    @Override
    public void onComplete(boolean success) {
        new Handler(Looper.getMainLooper()).post(new ShowcaseOpenRunnable(presenter, success, ascending, graphQlSort, handle));
    }
}
