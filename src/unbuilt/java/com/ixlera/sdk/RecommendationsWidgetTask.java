/*
 * Loads recommendations for a content widget when release is called and hands the result to the
 * widget callback. fetchRecommendations builds a request body from the options, starts a call
 * through Content.getRecommendationsV2 with the options' slug, and routes success to
 * deliverRecommendations and failure to deliverError. Each recommendation becomes a data model
 * through the options' mapper and is wrapped in a RecommendationWidgetItem.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.Content;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.widgets.dataModel.ContentWidgetRecommendationDataModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsWidgetTask extends ContentWidgetCreator {

    private IDataApiCall<RecommendationResponse> recommendationCall;

    public RecommendationsWidgetTask(ContentWidgetRecommendationsOptions options) {
        super(options);
    }

    @Override
    public void release() {
        fetchRecommendations();
    }

    private void fetchRecommendations() {
        final ContentWidgetRecommendationsOptions recommendationsWidget = (ContentWidgetRecommendationsOptions) options;
        // An earlier call held by this task is cancelled before a new one replaces it, so the task
        // holds only its latest request.
        if (recommendationCall != null) {
            recommendationCall.cancel();
        }

        RecommendationRequestBody body2 = new RecommendationRequestBody();
        // productId is sent only when the options carry that attribute, converted with toString,
        // so a value of 42 is sent as "42".
        if (options.attributes.containsKey("productId")) {
            Object option = options.attributes.get("productId");
            body2.setProductId(option.toString());
        }
        recommendationCall = Content.getRecommendationsV2(options.slug, body2);
        recommendationCall.execute(
                recommendationResponse -> deliverRecommendations(recommendationsWidget, recommendationResponse),
                apiError -> deliverError(apiError));
    }

    private void deliverRecommendations(ContentWidgetRecommendationsOptions recommendationOptions, RecommendationResponse recommendationResponse) {
        // A null response triggers no callback at all, while an empty list still reaches onSuccess
        // as an empty item list.
        if (recommendationResponse != null) {
            List<Recommendation> recommendations = recommendationResponse.getRecommendations();
            ArrayList<ContentWidgetItem> items = new ArrayList<>();
            for (Recommendation recommendation : recommendations) {
                ContentWidgetRecommendationDataModel dataModel = recommendationOptions.mapper.onRecommendationMapping(recommendation);
                // Campaign hash, id and correlation id come from the response, so every item in
                // one delivery carries the same values.
                items.add(
                        new RecommendationWidgetItem(
                                dataModel,
                                recommendation,
                                recommendationResponse.getCampaignHash(),
                                recommendationResponse.getCampaignId(),
                                recommendationResponse.getCorrelationId()
                        )
                );
            }
            if (callback != null) {
                callback.onSuccess(items);
            }
        }
    }

    private void deliverError(ApiError apiError) {
        if (callback != null) {
            callback.onError(apiError);
        }
    }
}
