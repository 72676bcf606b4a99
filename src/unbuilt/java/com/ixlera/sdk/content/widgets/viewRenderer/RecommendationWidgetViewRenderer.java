/*
 * Renders recommendation items in a list. onCreateViewHolder inflates the item layout into a
 * RecommendationWidgetViewHolder wired with the widget appearance and listener. onBindViewHolder
 * binds each RecommendationViewModel, reports it as seen when the options select the seen event
 * type, and picks the action button drawable from the item's checked state. applyActionButton
 * attaches the item layout's action button to every view model in a list.
 */
package com.ixlera.sdk.content.widgets.viewRenderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.content.widgets.adapter.RecommendationWidgetViewHolder;
import com.ixlera.sdk.content.widgets.layout.ContentWidgetBasicProductItemLayout;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;
import com.ixlera.sdk.content.widgets.model.RecommendationEventType;
import com.ixlera.sdk.content.widgets.viewModel.BaseViewModel;
import com.ixlera.sdk.content.widgets.viewModel.RecommendationViewModel;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.DataActionListener;

import java.util.List;

public class RecommendationWidgetViewRenderer extends ViewRenderer<RecommendationViewModel, RecommendationWidgetViewHolder> {

    private final ContentWidgetAppearance appearance;
    private final ContentWidgetRecommendationsOptions recommendationsOptions;
    private Context context;

    /**
     * Handed to every view holder this renderer creates, so each one reports actions through the
     * same listener.
     */
    final DataActionListener<RecommendationViewModel> listener;

    @Override
    @NonNull
    public RecommendationWidgetViewHolder onCreateViewHolder(ViewGroup parent, List<BaseViewModel> recommendationResponseData) {
        // Inflates with Ixlera's application context instead of the parent's. Passing false for
        // attach leaves adding the view to the list itself.
        View view = LayoutInflater.from(Ixlera.getApplicationContext()).inflate(R.layout.item_recommendation_widget, parent, false);
        return new RecommendationWidgetViewHolder(view, appearance, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendationViewModel responseItem, @NonNull RecommendationWidgetViewHolder viewHolder) {
        viewHolder.bind(responseItem);
        // Seen tracking runs on every bind, so an item bound again after scrolling calls trackSeen
        // again.
        if (recommendationsOptions.recommendationEventType.equals(RecommendationEventType.RECOMMENDATION_SEEN_EVENT)) {
            responseItem.trackSeen();
        }
        // Only items with an action button get an image set; checked selects the item layout's
        // selected drawable, otherwise its default one.
        if (responseItem.actionButton != null) {
            if (responseItem.actionButton.getChecked())
                viewHolder.imageButton.setImageDrawable(viewHolder.getItemLayout().itemActionButton.selectedStateDrawable);
            else viewHolder.imageButton.setImageDrawable(viewHolder.getItemLayout().itemActionButton.defaultStateDrawable);
        }
    }

    public RecommendationWidgetViewRenderer(int viewLayoutId, Context context, ContentWidgetAppearance appearance, ContentWidgetOptions options, DataActionListener<RecommendationViewModel> listener) {
        super(viewLayoutId);
        this.appearance = appearance;
        // The cast requires options to be ContentWidgetRecommendationsOptions; any other
        // ContentWidgetOptions subtype throws ClassCastException here.
        this.recommendationsOptions = (ContentWidgetRecommendationsOptions) options;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void applyActionButton(List<BaseViewModel> items) {
        // Requires the appearance's item layout to be a ContentWidgetBasicProductItemLayout; if it
        // has no itemActionButton, the models are left unbound.
        ContentWidgetBasicProductItemLayout itemLayout = (ContentWidgetBasicProductItemLayout) appearance.itemLayout;
        if (itemLayout.itemActionButton != null) {
            for (BaseViewModel viewModel : items) {
                viewModel.bindAction(itemLayout.itemActionButton);
            }
        }
    }
}
