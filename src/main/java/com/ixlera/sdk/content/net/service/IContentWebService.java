/*
 * Service-level contract for content requests, implemented by ContentWebService, where each method
 * starts from a session refresh check and then calls the matching ContentApi endpoint.
 */
package com.ixlera.sdk.content.net.service;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface IContentWebService {

    Observable<Document> getDocument(String slug);

    /**
     * Unlike getDocument, the implementation POSTs the query's payload to the feed slug's generate
     * endpoint instead of sending a plain GET.
     */
    Observable<Document> queryDocument(DocumentApiQuery documentApiQuery);

    Observable<ScreenView> getScreenView(String feedSlug);

    /**
     * Only the query's feed slug and product id reach the request in the implementation.
     */
    Observable<ScreenView> generateScreenView(ScreenViewApiQuery screenViewQuery);

    Observable<RecommendationResponse> getRecommendationBySlug(String slug, RecommendationRequestBody recommendationRequestBody);

    Observable<Object> getDocumentBySlug(String slug);

    Observable<List<Object>> getDocumentsByType(String type, String value, String version);

    Observable<ScreenViewResponse> getScreenViews();

    Observable<RecommendationResponse> generateRecommendations(String slug, RecommendationRequestBody recommendationRequestBody);
}
