/*
 * Session-aware implementation of IContentWebService over the ContentApi Retrofit interface. A
 * single instance is created lazily by getInstance and reused, and the private constructor hands
 * ServiceConfig and ContentApi.class to BaseSessionService, the source of the refresher and api
 * fields used here. Every method has the same shape: it calls refresher.refreshIfNeeded() and
 * passes e a lambda that ignores its clientAccountManager argument and makes one api call with the
 * method's own arguments.
 */
package com.ixlera.sdk.content.net.service;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;
import com.ixlera.sdk.content.model.screenview.ScreenViewProperties;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;
import com.ixlera.sdk.content.net.api.ContentApi;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.service.BaseSessionService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class ContentWebService extends BaseSessionService<ContentApi> implements IContentWebService {

    private static IContentWebService instance;

    /**
     * The null check is not synchronized; the first caller creates the instance and later callers
     * get that same object.
     */
    public static IContentWebService getInstance() {
        if (instance == null) {
            instance = new ContentWebService();
        }
        return instance;
    }

    private ContentWebService() {
        super(ServiceConfig.getInstance(), null, ContentApi.class);
    }

    @Override
    public Observable<ScreenView> generateScreenView(ScreenViewApiQuery screenViewQuery) {
        // Only the feed slug and the product id are taken from the query: the slug fills the path,
        // and the product id is wrapped in ScreenViewProperties inside ScreenViewRequestBody.
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.generateScreenView(screenViewQuery.getFeedSlug(), new ScreenViewRequestBody(new ScreenViewProperties(screenViewQuery.getProductId()))));
    }

    @Override
    public Observable<ScreenView> getScreenView(String feedSlug) {
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.getScreenView(feedSlug));
    }

    @Override
    public Observable<RecommendationResponse> generateRecommendations(String slug, RecommendationRequestBody recommendationRequestBody) {
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.generateRecommendations(slug, recommendationRequestBody));
    }

    @Override
    public Observable<Document> getDocument(String slug) {
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.getDocument(slug));
    }

    @Override
    public Observable<Document> queryDocument(DocumentApiQuery documentApiQuery) {
        // Goes to the POST generateDocument endpoint with the query's payload as the body, not to
        // the GET that getDocument uses.
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.generateDocument(documentApiQuery.getFeedSlug(), documentApiQuery.getPayload()));
    }

    @Override
    public Observable<RecommendationResponse> getRecommendationBySlug(String slug, RecommendationRequestBody recommendationRequestBody) {
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.getRecommendationBySlug(slug, recommendationRequestBody));
    }

    @Override
    public Observable<Object> getDocumentBySlug(String slug) {
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.getDocumentBySlug(slug));
    }

    @Override
    public Observable<List<Object>> getDocumentsByType(String type, String value, String version) {
        // Arguments pass straight through, and Retrofit leaves a null version out of the URL.
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.getDocumentsByType(type, value, version));
    }

    @Override
    public Observable<ScreenViewResponse> getScreenViews() {
        return refresher.refreshIfNeeded()
                .e(clientAccountManager -> api.getScreenViews());
    }
}
