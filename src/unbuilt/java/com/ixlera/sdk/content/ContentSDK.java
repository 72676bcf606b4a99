/*
 * Wraps content web service calls as IDataApiCall objects. Every method gets an observable from
 * the ContentWebService singleton, subscribes it on the provider's IO scheduler, observes it on
 * the main scheduler and hands it to BasicDataApiCall. The three screen-view calls first wrap it
 * in an ApiObservableMap whose mapper runs a side effect, either
 * ScreenViewContentParser.sendScreenView or a screen.content tracker event, and returns the item
 * unchanged.
 */
package com.ixlera.sdk.content;

import com.ixlera.sdk.ApiObservable;
import com.ixlera.sdk.ApiObservableMap;
import com.ixlera.sdk.content.helper.ScreenViewContentParser;
import com.ixlera.sdk.content.model.DocumentsApiQuery;
import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;
import com.ixlera.sdk.content.net.service.ContentWebService;
import com.ixlera.sdk.content.net.service.IContentWebService;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.net.provider.BaseSchedulerProvider;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.functions.Function;

public class ContentSDK {

    private IContentWebService webService;
    private BaseSchedulerProvider schedulerProvider;

    /**
     * The web service is always the shared singleton; only the schedulers vary per instance.
     */
    public ContentSDK(BaseSchedulerProvider schedulerProvider) {
        this.webService = ContentWebService.getInstance();
        this.schedulerProvider = schedulerProvider;
    }

    public IDataApiCall<Object> getContentObject(String slug) {
        ApiObservable observable = webService.getDocumentBySlug(slug)
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());

        return new BasicDataApiCall(observable);
    }

    /**
     * Same wiring as getRecommendations, but backed by generateRecommendations instead of
     * getRecommendationBySlug.
     */
    public IDataApiCall<RecommendationResponse> getRecommendationsAlt(String slug, RecommendationRequestBody requestBody) {
        ApiObservable observable = webService.generateRecommendations(slug, requestBody)
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());
        return new BasicDataApiCall(observable);
    }

    public IDataApiCall<RecommendationResponse> getRecommendations(String slug, RecommendationRequestBody requestBody) {
        ApiObservable observable = webService.getRecommendationBySlug(slug, requestBody)
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());
        return new BasicDataApiCall(observable);
    }

    public IDataApiCall<ScreenView> getScreenView(String id) {
        ApiObservable observable = webService.getScreenView(id)
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());

        // The mapper passes the ScreenView through unchanged after a new ScreenViewContentParser
        // has sent it; apply casts its argument, so an emission of another type throws
        // ClassCastException.
        Function mapper = new Function() {
            public ScreenView map(@NotNull ScreenView screenView) {
                ScreenViewContentParser screenViewContentParser = new ScreenViewContentParser();
                screenViewContentParser.sendScreenView(screenView);
                return screenView;
            }

            @Override
            public Object apply(@NotNull Object o) {
                return map((ScreenView) o);
            }
        };
        // The returned call wraps the mapped observable, not the raw one.
        ApiObservableMap map = new ApiObservableMap(observable, mapper, 0);

        return new BasicDataApiCall(map);
    }

    public IDataApiCall<List<Object>> getDocuments(DocumentsApiQuery query) {
        // query and query.type must be non-null; the type's getPathType value is passed together
        // with typeValue and version.
        ApiObservable observable = webService.getDocumentsByType(query.type.getPathType(), query.typeValue, query.version)
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());

        return new BasicDataApiCall(observable);
    }

    public IDataApiCall<ScreenViewResponse> getScreenViews() {
        ApiObservable observable = webService.getScreenViews()
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());

        // Unlike the single screen-view calls, this mapper reports through sendTrackerEvent rather
        // than ScreenViewContentParser.
        Function mapper = new Function() {
            public ScreenViewResponse map(@NotNull ScreenViewResponse screenViewsResponse) {
                sendTrackerEvent(screenViewsResponse);
                return screenViewsResponse;
            }

            @Override
            public Object apply(@NotNull Object o) {
                return map((ScreenViewResponse) o);
            }
        };
        ApiObservableMap map = new ApiObservableMap(observable, mapper, 0);

        return new BasicDataApiCall(map);
    }

    public IDataApiCall<Document> getDocument(String id) {
        // Fetched by id with no mapper, so no tracker event is sent.
        ApiObservable observable = webService.getDocument(id)
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());

        return new BasicDataApiCall(observable);
    }

    public IDataApiCall<Document> getDocumentByQuery(DocumentApiQuery query) {
        ApiObservable observable = webService.queryDocument(query)
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());

        return new BasicDataApiCall(observable);
    }

    public IDataApiCall<ScreenView> getScreenViewByQuery(ScreenViewApiQuery query) {
        // Same pattern as getScreenView, but the screen view is generated from a query through
        // generateScreenView.
        ApiObservable observable = webService.generateScreenView(query)
                .subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler());

        Function mapper = new Function() {
            public ScreenView map(@NotNull ScreenView screenView) {
                ScreenViewContentParser screenViewContentParser = new ScreenViewContentParser();
                screenViewContentParser.sendScreenView(screenView);
                return screenView;
            }

            @Override
            public Object apply(@NotNull Object o) {
                return map((ScreenView) o);
            }
        };
        ApiObservableMap map = new ApiObservableMap(observable, mapper, 0);

        return new BasicDataApiCall(map);
    }

    private void sendTrackerEvent(ScreenViewResponse response) {
        // Each field read from the response becomes a named tracker parameter; getAudience() is
        // dereferenced twice, so a response without an audience makes the mapper throw
        // NullPointerException.
        TrackerParams params = new TrackerParams.Builder()
                .add("audienceIds", response.getAudience().getIds())
                .add("audienceQuery", response.getAudience().getQuery())
                .add("viewId", response.getId())
                .add("name", response.getName())
                .add("priority", response.getPriority())
                .add("version", response.getVersion())
                .build();

        // Called inside the mapper, before map returns the response.
        Tracker.send(new CustomEvent("screen.content", "screen.content", params));
    }

}
