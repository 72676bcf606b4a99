/*
 * Plugs recommendation items into a list, with one card view per item. It builds each holder from
 * a shared appearance and a shared click listener. On each bind it fills the holder, may send a
 * seen event, and restores the action button image from the item's stored like state. setItems
 * hands the action button configuration to every item before they are shown.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixlera.sdk.content.widgets.layout.ContentWidgetBasicProductItemLayout;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;
import com.ixlera.sdk.content.widgets.model.RecommendationEventType;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.DataActionListener;

import java.util.List;
import pl.jaltavik.eobuwieapp.R;

/**
 * Holds the widget-wide appearance, options and listener; every holder it creates shares these
 * same instances.
 */
public class RecommendationWidgetAdapter extends ItemAdapterDelegate<RecommendationWidgetItem, RecommendationItemViewHolder> {

    private Context context;
    private final ContentWidgetAppearance appearance;

    private final ContentWidgetRecommendationsOptions recommendationOptions;
    final DataActionListener<RecommendationWidgetItem> listener;

    @Override
    public void onBindViewHolder(@NonNull RecommendationWidgetItem item, @NonNull RecommendationItemViewHolder holder) {
        holder.bind(item);
        // The seen event is sent each time a holder is bound to this item, and only when the
        // options ask for seen events.
        if (recommendationOptions.recommendationEventType.equals(RecommendationEventType.RECOMMENDATION_SEEN_EVENT)) {
            item.sendSeenEvent();
        }

        // The holder and its button image may come from an earlier item, so the image is set again
        // from this item's own like state. This replaces the default image from
        // applyActionButtonLayout.
        LikeButtonState likeButtonState = item.likeButtonState;
        if (likeButtonState != null) {
            if (likeButtonState.isLiked()) {
                holder.actionButton.setImageDrawable(holder.getItemLayout().itemActionButton.selectedStateDrawable);
            } else {
                holder.actionButton.setImageDrawable(holder.getItemLayout().itemActionButton.defaultStateDrawable);
            }
        }
    }


    public RecommendationWidgetAdapter(int resId, Context context, ContentWidgetAppearance appearance, ContentWidgetOptions widgetOptions, DataActionListener<RecommendationWidgetItem> listener) {
        super(resId);
        this.appearance = appearance;
        // The cast requires recommendation options; any other ContentWidgetOptions subtype throws
        // ClassCastException here.
        this.recommendationOptions = (ContentWidgetRecommendationsOptions) widgetOptions;
        this.listener = listener;
        this.context = context;
    }

    @Override
    @NonNull
    public RecommendationItemViewHolder createViewHolder(ViewGroup parent,List<ContentWidgetItem> items) {
        // Inflates with the SDK's application context and attachToRoot false, because the list
        // attaches the view itself.
        View view = LayoutInflater.from(Ixlera.getApplicationContext()).inflate(R.layout.item_recommendation_widget, parent, false);
        return new RecommendationItemViewHolder(view, appearance, listener);
    }

    @Override
    public void setItems(List<ContentWidgetItem> items) {
        // Assumes the basic product item layout, the same type the holder checks with instanceof.
        ContentWidgetBasicProductItemLayout layout = (ContentWidgetBasicProductItemLayout) appearance.itemLayout;
        if (layout.itemActionButton != null) {

            // Each item receives the same action button configuration. Nothing happens when no
            // button is configured.
            for (ContentWidgetItem item : items) {
                item.handleAction(layout.itemActionButton);
            }
        }
    }
}
