/*
 * Shows one list built in code. Its entries come from findMenuEntries, which looks up groupId in
 * Realm, and hasLanguageRow decides whether the list ends with the language row. Both are called
 * once while the view is created, and subclasses override them to change the entries and the last
 * row, as CommonMoreMenuFragment does.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.CommonGroupMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import app.analytics.UserSession;
import app.model.MenuItem;
import io.realm.Realm;

/**
 * The entries of a group menu item (a tab of the tab bar holding other menu items): one row per
 * child item (CommonGroupMenuAdapter); a tap opens that item on the home screen.
 */
public class CommonGroupMenuFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;

    /** The id of the group menu item shown (argument "menuId"). */
    public String groupId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // requireActivity throws if the fragment is not attached; the entries are read only once,
        // so later changes to the stored menu show only when the view is built again.
        list.setAdapter(new CommonGroupMenuAdapter(requireActivity(), findMenuEntries(), hasLanguageRow()));
        return list;
    }

    /** Whether the screen ends with the language and currency row (the more tab does, when there is a choice). */
    public boolean hasLanguageRow() {
        return false;
    }

    /** The child items of the group menu item; none when it isn't stored. */
    public List<Object> findMenuEntries() {
        // An id that is already set, for example by a subclass, takes priority over the argument.
        if (groupId == null && getArguments() != null) {
            groupId = getArguments().getString("menuId");
        }
        List<Object> entries = new ArrayList<>();
        // With no id there is no lookup and the list stays empty.
        MenuItem group = groupId == null ? null : UserSession.findMessageById(Realm.getDefaultInstance(), groupId);
        if (group != null && group.y0() != null) {
            // The elements are copied into a fresh ArrayList, so callers can add to it without
            // touching the stored item's own list.
            entries.addAll(group.y0());
        }
        return entries;
    }
}
