/*
 * Shows each sort option as one full-width text row and passes the tapped option object,
 * unchanged, to the SelectionListener given at construction. Rows are plain BelritoTextViews built
 * in code, with no layout file. The options can be swapped by assigning the public list, and the
 * adapter must then be notified.
 */
package com.belrito.base.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.List;

import app.model.StringWrapper;

/**
 * The sort options of the review list; a tap hands the option to the listener.
 */
public class ReviewSortListAdapter extends RecyclerView.Adapter<ReviewSortListAdapter.SortHolder> {
    public List<?> options;
    public final SelectionListener listener;

    public ReviewSortListAdapter(List<?> options, SelectionListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull SortHolder holder, int position) {
        Object option = options.get(position);
        // A StringWrapper shows its value field, and any other object goes through String.valueOf,
        // so a null entry shows the text "null" instead of failing.
        holder.text.setText(option instanceof StringWrapper ? ((StringWrapper) option).value : String.valueOf(option));
        // The lambda captures this row's option, so a recycled holder gets a new listener on each
        // bind and never reports the option it showed before.
        holder.text.setOnClickListener(v -> listener.onConfirmResponse(option));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the options arrive.
        return options != null ? options.size() : 0;
    }

    /** Hears the option chosen. */
    public interface SelectionListener {
        void onConfirmResponse(Object response);
    }

    public static class SortHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView text;

        public SortHolder(BelritoTextView text) {
            super(text);
            // Matching the parent's width makes the whole row tappable, not just the text.
            text.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            this.text = text;
        }
    }
}
