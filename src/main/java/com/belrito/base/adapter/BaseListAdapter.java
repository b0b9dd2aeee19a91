package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the adapters of the app's list screens (see BaseListFragment).
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
