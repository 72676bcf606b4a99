/*
 * Generic RecyclerView adapter that keeps a list of view models and a registry of renderers keyed
 * by view type. Each model's view type picks the renderer that creates and binds its holder, so
 * every type in the list must be registered first, or creation and binding throw. setModels
 * replaces the list and, for the view event type, reports the shown products to Tracker.
 */
package com.ixlera.sdk.content.widgets.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.TextFormatter;
import com.ixlera.sdk.content.widgets.model.RecommendationEventType;
import com.ixlera.sdk.content.widgets.viewModel.BaseViewModel;
import com.ixlera.sdk.content.widgets.viewModel.RecommendationViewModel;
import com.ixlera.sdk.content.widgets.viewRenderer.ViewRenderer;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.ai.RecommendationViewEvent;

import java.util.ArrayList;

public class RendererRecyclerViewAdapter extends RecyclerView.Adapter {

    @NonNull
    private final SparseArray<ViewRenderer> renderers;
    @NonNull
    private final ArrayList<BaseViewModel> models;

    public RendererRecyclerViewAdapter() {
        this.renderers = new SparseArray<>();
        this.models = new ArrayList<>();
    }

    private BaseViewModel getItemModel(int i) {
        return this.models.get(i);
    }

    /**
     * Each view type has one renderer; a second registration for the same type throws instead of
     * replacing the first.
     */
    public void registerRenderer(@NonNull final ViewRenderer renderer) {
        int viewType = renderer.getViewType();
        if (renderers.get(viewType) != null) {
            throw new RuntimeException(TextFormatter.appendNumber("ViewRenderer already exist with this type: ", viewType));
        } else {
            renderers.put(viewType, renderer);
        }
    }

    public void setModels(@NonNull ArrayList<BaseViewModel> models, RecommendationEventType recommendationEventType) {
        this.models.clear();
        // addAll copies the elements into the adapter's own list, so later changes to the caller's
        // list do not reach it.
        this.models.addAll(models);
        if(recommendationEventType.equals(RecommendationEventType.RECOMMENDATION_VIEW_EVENT))
            sendViewEvent(models);
    }

    private void sendViewEvent(@NonNull ArrayList<BaseViewModel> models){
        // The event is sent only when the list is non-empty and starts with a recommendation
        // model; the loop then treats each model as one.
        if(!models.isEmpty() && models.get(0) instanceof RecommendationViewModel) {
            ArrayList<String> productIds =  new ArrayList<>();
            RecommendationViewEvent recommendationViewEvent;
            String requestId = null;
            String widgetId = null;
            String strategy = null;

            // Ids are collected in list order, while request id, widget id and strategy are
            // overwritten on each pass, so three models yield one event with three ids and the
            // last model's other values.
            for (BaseViewModel model : models) {
                RecommendationViewModel recommendationViewModel = (RecommendationViewModel) model;
                productIds.add(recommendationViewModel.getProductId());
                requestId = recommendationViewModel.getRequestId();
                strategy = recommendationViewModel.getStrategy();
                widgetId = recommendationViewModel.getWidgetId();
            }
            recommendationViewEvent = new RecommendationViewEvent(productIds, requestId, widgetId, strategy);
            Tracker.send(recommendationViewEvent);

        }
    }

    public void notifyRenderer(int viewType) {
        ViewRenderer renderer = renderers.get(viewType);
        if (renderer != null){
            // The renderer receives the whole model list, not only the models of its own type.
            renderer.updateModels(models);
        }
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public long getItemId(int i) {
        // -1 equals RecyclerView.NO_ID, so no item has a stable id.
        return -1L;
    }

    @Override
    public int getItemViewType(int i) {
        return this.getItemModel(i).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BaseViewModel model = this.getItemModel(position);
        // Looked up with the same key getItemViewType returns for this position.
        ViewRenderer renderer = renderers.get(model.getViewType());

        if (renderer == null) {
            throw new RuntimeException("Not supported View Holder: " + viewHolder);
        }
        renderer.bindViewHolder(model, viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewRenderer renderer = renderers.get(viewType);

        if (renderer == null) {
            throw new RuntimeException(TextFormatter.appendNumber("Not supported Item View Type: ", viewType));
        }

        // The renderer gets the model list at creation as well.
        return renderer.createViewHolder(parent, models);

    }
}
