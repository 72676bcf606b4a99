package com.ixlera.sdk.content.widgets.listener;

import com.ixlera.sdk.content.widgets.dataModel.ContentWidgetRecommendationDataModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

/**
 * Lets the caller turn the raw API recommendation into the model the widget displays.
 */
public interface OnRecommendationModelMapper {
    /**
     * Map Recommendation data model from api to widget model
     *
     * @param baseApiResultModel data received from api
     * @return parsed model for widget
     */
    ContentWidgetRecommendationDataModel onRecommendationMapping(Recommendation baseApiResultModel);
}
