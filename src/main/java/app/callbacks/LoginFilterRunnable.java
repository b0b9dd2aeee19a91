/*
 * A Runnable with two jobs picked by mode. Mode 0 ends a login screen by opening chat. With the
 * flag set and chats already present, it opens the chat list. Otherwise it opens the message
 * screen in main mode. Any other mode ends a filter refresh: it hides the fragment's progress bar
 * and, on success, rebinds the fragment to the activity's current option and its hierarchy values.
 * It steps back when that option is gone or has no values.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.filters.FilterHierarchyTypeFragment;

import app.analytics.AppUtils;
import app.search.parser.FilterGroup;
import app.search.parser.FilterParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class LoginFilterRunnable implements Runnable {
    /**
     * Mode 0 expects a CommonLoginActivity as target. Any other value expects a
     * FilterHierarchyTypeFragment.FilterResultCallback, whose owner fragment is the one updated.
     */
    public final int mode;
    public final Object target;
    public final boolean flag;

    public LoginFilterRunnable(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CommonLoginActivity activity = (CommonLoginActivity) target;
                boolean flag = this.flag;
                Objects.requireNonNull(activity);
                // With the flag set and no chats, a non-empty product id is forwarded; with the
                // flag clear, the message screen opens without it. Every path hides progress and
                // finishes the login activity after starting the next screen.
                if (flag){
                    if (BelritoApplication.instance.getChatList().size() > 0) {
                        activity.progressLayout.setVisibility(View.GONE);
                        AppUtils.openChatList(activity);
                        activity.finish();
                    } else {
                        activity.progressLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(activity, MessageScreenActivity.class);
                        intent.putExtra("type", "main");
                        if (!TextUtils.isEmpty(activity.productId)) {
                            intent.putExtra("productId", activity.productId);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                else{
                    activity.progressLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(activity, MessageScreenActivity.class);
                    intent.putExtra("type", "main");
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
            default: {
                FilterHierarchyTypeFragment.FilterResultCallback listener =
                        (FilterHierarchyTypeFragment.FilterResultCallback) target;
                boolean flag = this.flag;
                listener.owner.progressBar.setVisibility(View.GONE);
                // A false flag only hides the progress bar and leaves the fragment unchanged.
                if (flag) {
                    FilterHierarchyTypeFragment fragment = listener.owner;
                    // The fragment's option is swapped for the activity's current copy with the
                    // same id. If no id matches, the option is gone, so the screen steps back.
                    ArrayList<FilterGroup> options = ((CommonFiltersActivity) fragment.getActivity()).filterOptions;
                    String optionId = listener.owner.filterOption.key;
                    FilterGroup matched = null;
                    // The search is linear and stops at the first key match, so with duplicate
                    // keys the earliest option wins.
                    Iterator<FilterGroup> iterator = options.iterator();
                    while (iterator.hasNext()) {
                        FilterGroup candidate = iterator.next();
                        if (optionId.equals(candidate.key)) {
                            matched = candidate;
                            break;
                        }
                    }
                    if (matched == null) {
                        fragment.getActivity().onBackPressed();
                        // This break leaves the switch and skips the rebuild below once back
                        // navigation has been requested.
                        break;
                    }
                    fragment.filterOption = matched;
                    // Hierarchy values are rebuilt from the new option, the activity's selected
                    // filters and the total count parsed from its last filter response. The
                    // adapter then redraws the list.
                    fragment.hierarchyValues = FilterParser.buildHierarchyValues(fragment.filterOption,
                            ((CommonFiltersActivity) fragment.getActivity()).selectedFilters,
                            FilterParser.parseTotalCount(((CommonFiltersActivity) listener.owner.getActivity()).filterResponse));
                    listener.owner.recyclerView.getAdapter().notifyDataSetChanged();
                    // Even after redrawing, an option with no values also sends the screen back.
                    if(listener.owner.filterOption.values.size() < 1){
                        listener.owner.getActivity().onBackPressed();
                    }
                }
                break;
            }
        }
    }
}
