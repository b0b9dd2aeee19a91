/*
 * Routes a click to one of two fragment actions, chosen by a mode fixed at construction. The
 * fragment is stored as an Object and cast to the type that the mode expects.
 */
package app.callback;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.theme1.fragment.Theme1CategoryFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public FragmentClickListener(final BaseFragment fragment, int mode) {
        this.mode = mode;
        target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Every mode other than 0 lands here, and the target must then be a
            // Theme1CategoryFragment or the cast throws ClassCastException.
            default: {
                Theme1CategoryFragment fragment = (Theme1CategoryFragment) target;
                fragment.hideSortPanel();
                break;
            }

            case 0: {
                CommonShippingFragment fragment = (CommonShippingFragment) target;

                // Switch to the first shipping option
                BelritoApplication.instance.selectedShippingOption = 0;

                // The first option's layout is shown and its button and text are marked selected,
                // while the second option is hidden and deselected, matching the global index set
                // above.
                fragment.firstOptionLayout.setVisibility(View.VISIBLE);
                fragment.secondOptionLayout.setVisibility(View.GONE);
                fragment.selectOption(fragment.firstOptionButton, fragment.firstOptionText);
                fragment.deselectOption(fragment.secondOptionButton, fragment.secondOptionText);
                break;
            }
        }
    }
}
