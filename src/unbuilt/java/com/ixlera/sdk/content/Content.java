package com.ixlera.sdk.content;

import com.ixlera.sdk.SchedulerProvider;
import com.ixlera.sdk.content.model.brickwork.BrickworksApiQuery;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;
import com.ixlera.sdk.core.net.IDataApiCall;

/**
 * Class that contains methods used to get <b>Documents</b>
 */

public abstract class Content {
    /**
     * Set once by init(); every static fetch method dereferences it, so calling one before init()
     * throws a NullPointerException.
     */
    private static ContentApiService service;

    /**
     * Generate document fetch.
     *
     * @param documentID document UUID or slug
     * @return call that fetches the document.
     */
    public static IDataApiCall<Document> generateDocument(String documentID) {
        // Returns a call object; the request is built here but delivery depends on the returned
        // call.
        return service.fetchDocument(documentID);
    }

    /**
     * Generate screen view.
     *
     * @param screenViewID screen view identifier.
     * @return call that fetches the screen view.
     */
    public static IDataApiCall<ScreenView> generateScreenView(String screenViewID) {
        return service.fetchScreenView(screenViewID);
    }

    /**
     * Generate response with recommendations based on recommendation model ID
     *
     * @param recommendationModelId recommendation model id
     * @param body request body
     * @return RecommendationResponse
     * @deprecated use {@link #getRecommendationsV2(String, RecommendationApiQuery)} instead.
     */
    @Deprecated
    public static IDataApiCall<RecommendationResponse> getRecommendationsV2(String recommendationModelId, RecommendationRequestBody body) {
        return service.fetchRecommendations(recommendationModelId, body);
    }

    /**
     * Generate document fetch with specified query.
     *
     * @param apiQuery query
     * @return call that fetches the document.
     */
    public static IDataApiCall<Document> generateDocument(DocumentApiQuery apiQuery) {
        return service.fetchDocument(apiQuery);
    }

    /**
     * Generate screen view fetch based on specified
     * query.
     *
     * @param apiQuery ScreenViewApiQuery
     * @return call that fetches the screen view.
     */
    public static IDataApiCall<ScreenView> generateScreenView(ScreenViewApiQuery apiQuery) {
        return service.fetchScreenView(apiQuery);
    }

    /**
     * Generate response with recommendations based on recommendation model ID
     *
     * @param recommendationModelId recommendation model id
     * @param query self-generated query
     * @return RecommendationResponse
     */
    public static IDataApiCall<RecommendationResponse> getRecommendationsV2(String recommendationModelId, RecommendationApiQuery query) {
        return service.fetchRecommendations(recommendationModelId, query);
    }

    /**
     * Generate response with brickworks object based on schemaSlug and recordId or recordSlug
     *
     * @param query self-generated query
     * @return Brickworks
     */
    public static IDataApiCall<Object> generateBrickworks(BrickworksApiQuery query) {
        return service.fetchBrickworks(query);
    }

    /**
     * Must run exactly once before any fetch method. A second call throws
     * ExceptionInInitializerError instead of silently replacing the service.
     */
    public static void init() {
        if (service == null) {
            service = new ContentApiService(new SchedulerProvider());
        } else {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
    }

}
