package com.ixlera.sdk.content.widgets.model;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ixlera.sdk.content.widgets.listener.OnRecommendationModelMapper;

/**
 * Options used while creating view of content widget.
 */
public class ContentWidgetRecommendationsOptions extends ContentWidgetOptions {

    /**
     * Will be used to map ApiResult data to widget data
     */
    public OnRecommendationModelMapper mapper;

    /**
     * The mapper is not checked and may be null, unlike the activity and slug, which are marked
     * non-null.
     */
    public ContentWidgetRecommendationsOptions(@NonNull Activity activity, @NonNull String slug, OnRecommendationModelMapper mapper) {
        this.activity = activity;
        this.slug = slug;
        this.mapper = mapper;
    }
}
