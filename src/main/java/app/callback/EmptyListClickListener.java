/*
 * Shared, stateless click listener instance whose onClick takes no action on the clicked view.
 */
package app.callback;

import android.view.View;

import com.belrito.base.fragment.BaseListFragment;

public final class EmptyListClickListener implements View.OnClickListener {
    public static final EmptyListClickListener INSTANCE = new EmptyListClickListener();

    @Override
    public final void onClick(View view) {
        String str = BaseListFragment.TAG;
    }
}
