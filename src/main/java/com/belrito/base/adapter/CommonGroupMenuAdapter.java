/*
 * Lists a group screen's menu entries as padded text rows and, when languageRow is set, adds one
 * extra row after them. Binding chooses the row by position: the position equal to entries.size()
 * is that extra row, labelled with the two choose titles joined by " / ". Any other position shows
 * its entry and, on a tap, hands it to the screen's openMenuItem when the screen is a
 * ThemeBaseActivity. getItemCount counts the extra row, which is what makes that position
 * reachable.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.view.BelritoTextView;

import java.util.List;

import app.callbacks.ActionClickListener;
import app.model.MenuItem;
import app.analytics.AppUtils;

/**
 * The menu of a group screen: one row per entry, a tap opens it on the home screen; with
 * languageRow, a last row opens the language and currency choice from activity.
 */
public class CommonGroupMenuAdapter extends RecyclerView.Adapter<CommonGroupMenuAdapter.RowHolder> {

    public final Activity activity;
    public final List<Object> entries;
    public final boolean languageRow;

    public CommonGroupMenuAdapter(Activity activity, List<Object> entries, boolean languageRow) {
        this.activity = activity;
        this.entries = entries;
        this.languageRow = languageRow;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BelritoTextView row = new BelritoTextView(parent.getContext());
        int padding = AppUtils.dpToPx(parent.getContext(), 12);
        row.setPadding(padding, padding, padding, padding);
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // With 3 entries and languageRow set, the count is 4, so position 3 lands here. Without
        // languageRow this position is never bound.
        if (position == entries.size()) {
            holder.text.setText(activity.getString(R.string.choose_language_title) + " / " + activity.getString(R.string.choose_currency_title));
            holder.text.setOnClickListener(new ActionClickListener(this, 3));
            // Returning here keeps the lookup below from reading entries one past its end.
            return;
        }
        Object entry = entries.get(position);
        // MenuItem entries show h(). Anything else shows its String.valueOf, which is "null" for a
        // null entry.
        holder.text.setText(entry instanceof MenuItem ? ((MenuItem) entry).h() : String.valueOf(entry));
        holder.text.setOnClickListener(v -> {
            // On a screen that is not a ThemeBaseActivity, the tap does nothing.
            if (activity instanceof ThemeBaseActivity) {
                ((ThemeBaseActivity) activity).openMenuItem(entry, null, false, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size() + (languageRow ? 1 : 0);
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView text;

        public RowHolder(BelritoTextView text) {
            super(text);
            this.text = text;
        }
    }
}
