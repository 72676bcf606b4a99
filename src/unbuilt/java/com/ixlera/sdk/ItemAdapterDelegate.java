/*
 * Base class for delegates that create and bind RecyclerView view holders for one kind of
 * ContentWidgetItem, with the layout resource id fixed at construction. Subclasses supply holder
 * creation, binding of a typed item M and replacement of the item list.
 */
package com.ixlera.sdk;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemAdapterDelegate<M extends ContentWidgetItem, VH extends RecyclerView.ViewHolder> {

    @NonNull
    private final int layoutId;

    @NonNull
    public int getLayoutId() {
        return layoutId;
    }

    public ItemAdapterDelegate(@NonNull int layoutId) {
        this.layoutId = layoutId;
    }

    @NonNull
    public abstract VH createViewHolder(ViewGroup parent, List<ContentWidgetItem> items);

    public abstract void bindViewHolder(@NonNull M viewModel, @NonNull VH viewHolder);

    public abstract void setItems(List<ContentWidgetItem> itemsToSet);
}
