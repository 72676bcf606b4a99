/*
 * Turns ContentService requests into IDataApiCall objects. Each request subscribes on
 * httpClient.getFallback() and delivers on httpClient.getInitial(), then is wrapped in a
 * BasicDataApiCall. Screen-view results pass through a mapper that reports them to
 * ScreenViewTracker before callers see them. Brickworks requests are checked first, then sent as a
 * GET-style or POST-style call depending on which record identifier the query has.
 */
package com.ixlera.sdk.content;

import io.reactivex.rxjava3.core.Observable;

import com.google.gson.JsonSyntaxException;
import com.ixlera.sdk.ContentClient;
import com.ixlera.sdk.ContentService;
import com.ixlera.sdk.LazyProvider;
import com.ixlera.sdk.ScreenViewTracker;
import com.ixlera.sdk.content.model.brickwork.BrickworksApiQuery;
import com.ixlera.sdk.content.model.brickwork.BrickworksPayload;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Function;

public class ContentApiService {

    /**
     * Taken from the ContentClient singleton when the service is constructed, and shared by every
     * fetch method.
     */
    private ContentService apiClient = ContentClient.getInstance();

    /**
     * Supplies the two schedulers: getFallback is where the request is subscribed and runs, and
     * getInitial is where results and errors are delivered.
     */
    private LazyProvider httpClient;

    public ContentApiService(LazyProvider httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * A JsonSyntaxException thrown while the observable is built becomes an error observable, so
     * the failure reaches the caller through the returned call. Errors during the request itself
     * already arrive through the observable.
     */
    public IDataApiCall<RecommendationResponse> fetchRecommendations(String recommendationModelID, RecommendationRequestBody body) {
        try {
            Observable single = apiClient
                    .getRecommendations(recommendationModelID, body).subscribeOn(httpClient.getFallback())
                    .observeOn(httpClient.getInitial());

            return new BasicDataApiCall<>(single);

        } catch (JsonSyntaxException e) {
            return new BasicDataApiCall<>(Observable.error(e));
        }
    }

    /**
     * Sends the payload built by the query rather than a request body; building errors are handled
     * the same way as in the body variant.
     */
    public IDataApiCall<RecommendationResponse> fetchRecommendations(String recommendationModelID, RecommendationApiQuery recommendationApiQuery) {
        try {
            Observable single = apiClient
                    .getRecommendationsWithParams(recommendationModelID, recommendationApiQuery.getPayload()).subscribeOn(httpClient.getFallback())
                    .observeOn(httpClient.getInitial());

            return new BasicDataApiCall<>(single);

        } catch (JsonSyntaxException e) {
            return new BasicDataApiCall<>(Observable.error(e));
        }
    }

    /**
     * Unlike the recommendation methods, this catches nothing, so an exception thrown while
     * building the request propagates straight to the caller.
     */
    public IDataApiCall<Document> fetchDocument(String uuid) {
        Observable single = apiClient.getDocument(uuid).subscribeOn(httpClient.getFallback())
                .observeOn(httpClient.getInitial());

        return new BasicDataApiCall<>(single);
    }

    public IDataApiCall<Document> fetchDocument(DocumentApiQuery apiQuery) {
        Observable single = apiClient.getDocuments(apiQuery).subscribeOn(httpClient.getFallback())
                .observeOn(httpClient.getInitial());

        return new BasicDataApiCall<>(single);
    }

    public IDataApiCall<ScreenView> fetchScreenView(ScreenViewApiQuery apiQuery) {
        Observable single = apiClient.getScreenViews(apiQuery).subscribeOn(httpClient.getFallback())
                .observeOn(httpClient.getInitial());

        // sends the fetched screen view content for tracking before passing it on
        Function mapper = new Function() {
            public ScreenView trackView(@NotNull ScreenView screenView) {
                new ScreenViewTracker().sendScreenContent(screenView);
                return screenView;
            }

            @Override
            public Object apply(@NotNull Object o) {
                // The raw Function type requires this cast; the stream emits ScreenView objects
                // from getScreenViews.
                return trackView((ScreenView) o);
            }
        };
        // Because map comes after observeOn, tracking runs on the getInitial scheduler. A new
        // ScreenViewTracker is created for each emitted item, and the item is then passed on
        // unchanged.
        Observable screenViewSingle = single.map(mapper);
        return new BasicDataApiCall<>(screenViewSingle);
    }

    public IDataApiCall<Object> fetchBrickworks(BrickworksApiQuery apiQuery) {
        // Requires schemaSlug and at least one of recordId or recordSlug. For example, recordSlug
        // "home" with a null schemaSlug returns an error observable without sending any request.
        if ((apiQuery.getRecordId() == null && apiQuery.getRecordSlug() == null) || apiQuery.getSchemaSlug() == null) {
            return new BasicDataApiCall<>(Observable.error(new Throwable("RecordId or RecordSlug and SchemaSlug cannot be null")));
        } else {
            BrickworksPayload query = new BrickworksPayload();

            // A null or empty context is left unset on the payload rather than sent empty;
            // fieldContext below follows the same rule.
            if (apiQuery.getContext() != null && !apiQuery.getContext().isEmpty()) {
                query.setContext(apiQuery.getContext());
            }
            if (apiQuery.getFieldContext() != null && !apiQuery.getFieldContext().isEmpty()) {
                query.setFieldContext(apiQuery.getFieldContext());
            }

            // When both identifiers are present, recordId wins and getBrickworks is used;
            // postBrickworks runs only when the query has a slug and no id.
            if (apiQuery.getRecordId() != null) {
                Observable single = apiClient.getBrickworks(apiQuery.getSchemaSlug(), apiQuery.getRecordId(), query).subscribeOn(httpClient.getFallback())
                        .observeOn(httpClient.getInitial());

                return new BasicDataApiCall<>(single);
            } else {
                Observable single = apiClient.postBrickworks(apiQuery.getSchemaSlug(), apiQuery.getRecordSlug(), query).subscribeOn(httpClient.getFallback())
                        .observeOn(httpClient.getInitial());

                return new BasicDataApiCall<>(single);
            }
        }
    }

    /**
     * Uses the same tracking mapper as the query variant, so each screen view fetched by id is
     * also sent to ScreenViewTracker before delivery.
     */
    public IDataApiCall<ScreenView> fetchScreenView(String screenViewID) {
        Observable single = apiClient.getScreenView(screenViewID)
                .subscribeOn(httpClient.getFallback()).observeOn(httpClient.getInitial());
        // sends the fetched screen view content for tracking before passing it on
        Function mapper = new Function() {
            public ScreenView trackView(@NotNull ScreenView screenView) {
                new ScreenViewTracker().sendScreenContent(screenView);
                return screenView;
            }

            @Override
            public Object apply(@NotNull Object o) {
                return trackView((ScreenView) o);
            }
        };
        Observable screenViewSingle = single.map(mapper);
        return new BasicDataApiCall<>(screenViewSingle);
    }
}
