/*
 * Applies a small fragment update picked by kind. Only kind 1 does anything.
 */
package app.ui;

import com.belrito.base.fragment.CommonShippingFragment;

/**
 * R8 merge of small UI updates of a fragment, chosen by kind: 1 the shipping step's country
 * picker offers only the countries the shop ships to (value: their codes, comma-separated).
 */
public final class FragmentUpdateTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public FragmentUpdateTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Kind 1 needs a CommonShippingFragment target and a String value. With a value such
            // as "US,CA", the picker then lists just those two countries.
            CommonShippingFragment fragment = (CommonShippingFragment) target;
            // The picker may not exist yet. In that case the update is dropped, not kept for
            // later.
            if (fragment.countryCodePicker != null) {
                fragment.countryCodePicker.setCustomMasterCountries((String) value);
            }
        }
    }
}
