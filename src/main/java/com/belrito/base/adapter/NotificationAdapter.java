/*
 * Shows each notification as a vertical block of three text views, built in code: title, message
 * and date. The records are held in a RealmList, read at bind time. A null list given to the
 * constructor becomes an empty one, so counting never meets null. fullRefresh is only stored in
 * this class and is read by the screen.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import app.model.NotificationRecord;
import io.realm.RealmList;
import app.analytics.AppUtils;

/**
 * The shop's notifications in the notification screen: each with its title, message and date.
 * Later pages are appended to notifications; fullRefresh makes the screen redraw the whole list
 * instead of inserting the new range.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    public final Activity activity;
    public RealmList<NotificationRecord> notifications;
    public boolean fullRefresh;

    public NotificationAdapter(Activity activity, RealmList<NotificationRecord> notifications, boolean fullRefresh) {
        this.activity = activity;
        // A RealmList made with its no-argument constructor is unmanaged and holds its records in
        // memory, not in a Realm.
        this.notifications = notifications != null ? notifications : new RealmList<>();
        this.fullRefresh = fullRefresh;
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // Full width and wrapped height are set before the row has a parent, so each block spans
        // the list and grows with its message.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NotificationHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        // Positions map straight onto the list, so whatever the list holds at bind time is what is
        // shown.
        NotificationRecord notification = notifications.get(position);
        holder.title.setText(notification.getTitle());
        holder.message.setText(notification.getMessage());
        holder.date.setText(notification.getDate());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView title;
        public final BelritoTextView message;
        public final BelritoTextView date;

        public NotificationHolder(LinearLayout row) {
            super(row);
            // The padding goes on the block, so all three lines share one 8 dp inset.
            int padding = AppUtils.dpToPx(row.getContext(), 8);
            row.setPadding(padding, padding, padding, padding);
            title = new BelritoTextView(row.getContext());
            message = new BelritoTextView(row.getContext());
            date = new BelritoTextView(row.getContext());
            // The order of the addView calls gives the top-to-bottom order: title, then message,
            // then date.
            row.addView(title);
            row.addView(message);
            row.addView(date);
        }
    }
}
