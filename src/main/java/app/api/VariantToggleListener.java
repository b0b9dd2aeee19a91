/*
 * Toggles one option value in the variant picker. Tapping an unselected value first removes any
 * selected value with the same u() result, clearing selectedOptions if that empties the selection,
 * and then marks the new value selected. Tapping a selected value posts a VariantSelectEvent and
 * unselects it. Both paths reset the variant media list first, then refresh availability and
 * redraw the list.
 */
package app.api;

import android.view.View;

import com.belrito.base.adapter.VariantAdapter;

import events.VariantSelectEvent;
import app.model.VariantInfo;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

public final class VariantToggleListener implements View.OnClickListener {
    public final VariantAdapter.VariantItemAdapter adapter;
    public final VariantInfo variant;
    public final VariantAdapter.VariantItemAdapter.VariantItemHolder holder;

    public VariantToggleListener(VariantAdapter.VariantItemAdapter variantItemAdapter,
                          VariantInfo variantInfo,
                          VariantAdapter.VariantItemAdapter.VariantItemHolder variantItemHolder) {
        this.adapter = variantItemAdapter;
        this.variant = variantInfo;
        this.holder = variantItemHolder;
    }

    @Override
    public final void onClick(View view) {
        // Reset to an empty list on every tap, before either branch runs.
        adapter.this$0.variantMediaList = new RealmList<>();
        if (!adapter.this$0.selectedVariants.contains(variant)) {
            // replace the selection that shares this option name
            for (VariantInfo selected : adapter.this$0.selectedVariants) {
                if (!selected.u().equals(variant.u())) {
                    continue;
                }
                // Breaking right after remove means the for-each iterator is never advanced over
                // the changed collection, so at most one entry with the same u() is replaced.
                adapter.this$0.selectedVariants.remove(selected);
                // Example: a single selected value with the same u() is removed, the list is left
                // empty, and selectedOptions is cleared before the new value is set.
                if (adapter.this$0.selectedVariants.size() == 0) {
                    adapter.this$0.selectedOptions.clear();
                }
                break;
            }
            // The tapped row is set enabled at full opacity before being marked selected.
            holder.itemLayout.setEnabled(true);
            holder.itemLayout.setAlpha(1.0F);
            adapter.setSelection(variant, Boolean.TRUE);
            adapter.refreshAvailability();
        } else {
            EventBus.getDefault().post(new VariantSelectEvent());
            adapter.setSelection(variant, Boolean.FALSE);
            adapter.refreshAvailability();
        }
        adapter.notifyDataSetChanged();
    }
}
