package com.ixlera.sdk;

import com.ixlera.sdk.content.model.brickwork.BrickworksPayload;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;

import java.util.HashMap;

import te0.g_2;

/**
 * Content retrieval operations: documents, screen views, recommendations and brickworks.
 */
public interface ContentApi {

    g_2<Document> getDocuments(
            DocumentApiQuery query);

    g_2<ScreenView> getScreenViews(ScreenViewApiQuery query);

    g_2<ScreenView> getScreenView(String screenUid);

    g_2<RecommendationResponse> getRecommendations(String feedSlug, RecommendationRequestBody body);

    /**
     * Brickworks results are untyped (Object) because the response shape depends on the brickworks
     * definition.
     */
    g_2<Object> getBrickworks(String brickworksId, String clientCode, BrickworksPayload body);

    /**
     * Variant taking free-form parameters instead of a typed RecommendationRequestBody.
     */
    g_2<RecommendationResponse> getRecommendationsWithParams(String feedSlug, HashMap<String, Object> body);

    g_2<Object> postBrickworks(
            String brickworksId,
            String clientCode,
            BrickworksPayload body
    );

    g_2<Document> getDocument(String document);
}
