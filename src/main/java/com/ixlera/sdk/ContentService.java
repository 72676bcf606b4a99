/*
 * Content lookups for documents, screen views, recommendation feeds and brickworks, declared as
 * RxJava Observables with no transport annotations. List calls take query objects, while single
 * items are addressed by a string id or slug.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.brickwork.BrickworksPayload;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;

import java.util.HashMap;
import io.reactivex.rxjava3.core.Observable;


public interface ContentService {

    Observable<Document> getDocuments(
            DocumentApiQuery query);

    Observable<ScreenView> getScreenViews(ScreenViewApiQuery query);

    Observable<ScreenView> getScreenView(String screenUid);

    Observable<RecommendationResponse> getRecommendations(String feedSlug, RecommendationRequestBody body);

    /**
     * getBrickworks and postBrickworks take identical arguments and both emit an untyped Object,
     * so subscribers have to inspect or cast the result themselves.
     */
    Observable<Object> getBrickworks(String brickworksId, String clientCode, BrickworksPayload body);

    /**
     * Same feed lookup as getRecommendations, but the request body is a free-form map instead of a
     * RecommendationRequestBody.
     */
    Observable<RecommendationResponse> getRecommendationsWithParams(String feedSlug, HashMap<String, Object> body);

    Observable<Object> postBrickworks(
            String brickworksId,
            String clientCode,
            BrickworksPayload body
    );

    Observable<Document> getDocument(String document);
}
