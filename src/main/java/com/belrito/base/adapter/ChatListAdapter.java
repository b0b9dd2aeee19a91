/*
 * Shows each chat of the list as one padded text row with its title. Binding a row attaches a tap
 * that starts MessageScreenActivity with the chat's id under the extra "chatId". The list is kept
 * as given and can be shrunk in place through removeItem, which also tells the RecyclerView which
 * rows moved.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryGroup;
import app.analytics.AppUtils;

/**
 * The customer's chats with the shop, each shown by its title; a tap opens its messages.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatHolder> {
    public final Activity activity;
    public List<CategoryGroup> chats;

    public ChatListAdapter(Activity activity, List<CategoryGroup> chats) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount, onBindViewHolder and removeItem never
        // meet null.
        this.chats = chats != null ? chats : new ArrayList<>();
    }

    /** Takes a chat out of the list; the rows after it move up. */
    public void removeItem(CategoryGroup chat, int index) {
        // remove(Object) takes out the first chat equal to the given one. The notifications below
        // rest only on index, so index is expected to be that chat's position.
        chats.remove(chat);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, chats.size());
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        CategoryGroup chat = chats.get(position);
        holder.title.setText(chat.title);
        // The listener captures this row's chat, so a recycled holder gets a new listener on every
        // bind and never opens the chat it showed before.
        holder.itemView.setOnClickListener(view -> activity.startActivity(
                new android.content.Intent(activity, com.belrito.base.activity.chat.MessageScreenActivity.class).putExtra("chatId", chat.id)));
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    public static class ChatHolder extends RecyclerView.ViewHolder {
        public final BelritoTextView title;

        public ChatHolder(BelritoTextView title) {
            super(title);
            // 8 dp is turned into pixels for the screen's density, e.g. 16 px at a density of 2.
            int padding = AppUtils.dpToPx(title.getContext(), 8);
            title.setPadding(padding, padding, padding, padding);
            this.title = title;
        }
    }
}
