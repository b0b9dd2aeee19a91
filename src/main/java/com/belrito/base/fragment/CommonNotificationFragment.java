package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.NotificationAdapter;

/**
 * The customer's notifications, a page at a time: the adapter is made with the first page, later
 * pages are appended; currentPage, hasNextPage and isLoading tell the paging where it stands.
 */
public class CommonNotificationFragment extends BaseFragment {

    public RecyclerView notificationRecycler;
    public NotificationAdapter notificationAdapter;
    public boolean isFirstLoad = true;
    public int currentPage;
    public boolean isLoading;
    public boolean hasNextPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        notificationRecycler = new RecyclerView(inflater.getContext());
        return notificationRecycler;
    }
}
