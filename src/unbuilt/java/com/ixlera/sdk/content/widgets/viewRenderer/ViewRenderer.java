/*
 * Base for list renderers that pair a layout id with three steps: creating a view holder, binding
 * one model into a holder, and setting up action buttons on the models. M is the view model type
 * and VH the holder type.
 */
package com.ixlera.sdk.content.widgets.viewRenderer;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.content.widgets.viewModel.BaseViewModel;

import java.util.List;

public abstract class ViewRenderer<M extends BaseViewModel, VH extends RecyclerView.ViewHolder> {

    @NonNull
    private final int layoutId;

    @NonNull
    public int getLayoutId() {
        return layoutId;
    }

    public ViewRenderer(@NonNull int layoutId) {
        this.layoutId = layoutId;
    }

    @NonNull
    public abstract VH onCreateViewHolder(ViewGroup parent, List<BaseViewModel> viewModel);

    public abstract void onBindViewHolder(@NonNull M item, @NonNull VH viewHolder);

    public abstract void applyActionButton(List<BaseViewModel> items);
}
