package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.UserSession;
import app.model.MenuItem;
import io.realm.Realm;

/**
 * The entries of a group menu item (a tab of the tab bar holding other menu items): one row per
 * child item; a tap opens that item on the home screen.
 */
public class CommonGroupMenuFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;

    /** The id of the group menu item shown (argument "menuId"). */
    public String groupId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        for (Object entry : findMenuEntries()) {
            if (!(entry instanceof MenuItem)) continue;
            MenuItem menuItem = (MenuItem) entry;
            BelritoTextView row = new BelritoTextView(inflater.getContext());
            row.setText(menuItem.h());
            row.setOnClickListener(v -> {
                if (getActivity() instanceof ThemeBaseActivity) {
                    ((ThemeBaseActivity) getActivity()).openMenuItem(menuItem, null, false, null);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return scrollView;
    }

    /** The child items of the group menu item; none when it isn't stored. */
    public List<Object> findMenuEntries() {
        if (groupId == null && getArguments() != null) {
            groupId = getArguments().getString("menuId");
        }
        List<Object> entries = new ArrayList<>();
        MenuItem group = groupId == null ? null : UserSession.findMessageById(Realm.getDefaultInstance(), groupId);
        if (group != null && group.y0() != null) {
            entries.addAll(group.y0());
        }
        return entries;
    }
}
