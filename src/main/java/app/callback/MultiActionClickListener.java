/*
 * One click listener serving three buttons, chosen by the kind given at construction. Owner and
 * extra are cast to whatever that kind expects, so a mismatched pair fails with ClassCastException
 * only when clicked. Kind 0 opens a state picker dialog for the shipping form. Kind 1 dismisses an
 * app dialog and runs a follow-up after a delay. Any other kind opens a showcase item's view-all
 * category.
 */
package app.callback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.StateListAdapter;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.Objects;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.ShowcaseBuilder;
import app.model.AddressFormat;
import app.model.FontWeight;
import app.model.ShowcaseItem;
import com.belrito.R;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0, 1, or any other value for the default branch; it decides how owner and extra are read.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public MultiActionClickListener(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CommonShippingFragment fragment = (CommonShippingFragment) owner;
                AddressFormat addressFormat = (AddressFormat) extra;
                // The state field's hint becomes the dialog's title text.
                String title = fragment.stateEditText.getHint().toString();
                ArrayList<AddressFormat.ProvinceOption> provinces = addressFormat.provinces;
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(fragment.getContext(), R.style.DialogTheme));
                builder.setView(R.layout.dialog_state_list);
                // The dialog is shown first so findViewById below can locate views from the
                // dialog_state_list layout.
                AlertDialog create = builder.create();
                create.show();
                BelritoTextView textView = (BelritoTextView) create.findViewById(R.id.stateTitleTv);
                textView.setFont(fragment.getCurrentContext(), AppUtils.getFont(fragment.getCurrentContext(),
                        FontWeight.MEDIUM.toString()));
                textView.setText(title);
                RecyclerView recyclerView = (RecyclerView) create.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));

                // The field's current text goes to StateListAdapter; a missing field yields an
                // empty string.
                AppCompatEditText appCompatEditText2 = fragment.stateEditText;
                String editTextText = "";
                if (appCompatEditText2 != null) {
                    editTextText = appCompatEditText2.getText().toString();
                }

                DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                itemDecoration.setDrawable(fragment.getContext().getDrawable(R.drawable.state_list_divider));
                recyclerView.addItemDecoration(itemDecoration);
                // DialogResultCallback is given both the fragment and this dialog instance.
                recyclerView.setAdapter(new StateListAdapter(fragment.getContext(), editTextText,
                        new DialogResultCallback(fragment, create)));
                StateListAdapter stateListAdapter = (StateListAdapter) recyclerView.getAdapter();
                // The items are assigned after setAdapter, so notifyDataSetChanged is needed for
                // the list to show the provinces.
                stateListAdapter.items = provinces;
                stateListAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                AppDialogs dialogs = (AppDialogs) owner;
                Runnable span = (Runnable) extra;
                // The Runnable runs 500 ms after dismissal; the context must be a
                // BelritoBaseActivity for the cast to succeed.
                dialogs.dialogBuilder.dialog.dismiss();
                ((BelritoBaseActivity) dialogs.context).getUiHandler().postDelayed(span, 500L);
                return;
            }
            default: {
                ShowcaseBuilder builder = (ShowcaseBuilder) owner;
                ShowcaseItem showcaseItem = (ShowcaseItem) extra;
                // A null owner fails here with NullPointerException.
                Objects.requireNonNull(builder);
                // The category opened is the one named by the item's view-all link.
                builder.openCategory(showcaseItem.getViewAllLink());
            }
        }
    }
}
