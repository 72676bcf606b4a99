package com.ixlera.sdk.content.widgets.model;

import android.app.Activity;

import java.util.HashMap;

/**
 * Options used while creating view of content widget.
 */
public abstract class ContentWidgetOptions {

    /**
     * Attribute key under which a product id is put into the attributes map.
     */
    public static final String ContentWidgetOptionsAttributeKeyProductId = "productId";

    /**
     * Slug of content widget that system should load
     */
    public String slug;

    /**
     * Attributes that will be send to content server as request parameters
     * Attributes that will be send will have format {your-key: your-value}
     */
    public HashMap<String, Object> attributes = new HashMap<>();

    /**
     * Event type used when none is set; it defaults to the "seen" event.
     */
    public RecommendationEventType recommendationEventType = RecommendationEventType.RECOMMENDATION_SEEN_EVENT;

    /**
     * Subclasses set this in their constructor, as ContentWidgetRecommendationsOptions does.
     */
    public Activity activity;
}
