/*
 * Shows province options as padded, full-width text rows and bolds the one whose label equals
 * selectedText. A tap reports success true and the label through the ResultCallback. The caller
 * fills items after construction, and the list starts empty. The adapter keeps no choice of its
 * own, so the bold row always reflects the text given at construction.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

import app.model.AddressFormat;
import app.shopify.ResultCallback;

/**
 * The provinces (states) of the address form's country in the choice dialog: the one matching the
 * field's current text is shown bold; a tap hands the chosen province's label to the callback.
 */
public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.StateHolder> {
    public final Context context;
    /**
     * Each label is compared by exact equals, so a difference in case or spacing leaves no row
     * bold.
     */
    public final String selectedText;
    public final ResultCallback callback;
    /**
     * The list is public and can be replaced, and the caller must notify the adapter after
     * changing it.
     */
    public ArrayList<AddressFormat.ProvinceOption> items = new ArrayList<>();

    public StateListAdapter(Context context, String selectedText, ResultCallback callback) {
        this.context = context;
        this.selectedText = selectedText;
        this.callback = callback;
    }

    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BelritoTextView textView = new BelritoTextView(parent.getContext());
        // Converts 14 dp to pixels for the screen density, for example 14 px at density 1.0 and 42
        // px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StateHolder(textView);
    }

    @Override
    public void onBindViewHolder(StateHolder holder, int position) {
        final AddressFormat.ProvinceOption province = items.get(position);
        holder.nameTv.setText(province.label);
        // A null label is never bold, even when selectedText is also null.
        holder.nameTv.setTypeface(null, province.label != null && province.label.equals(selectedText) ? Typeface.BOLD : Typeface.NORMAL);
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback a tap does nothing.
                if (callback != null) {
                    // The label is sent, not the option object, so the receiver gets the text for
                    // the field directly.
                    callback.onResult(true, province.label);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public static class StateHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView nameTv;

        public StateHolder(BelritoTextView itemView) {
            super(itemView);
            nameTv = itemView;
        }
    }
}
