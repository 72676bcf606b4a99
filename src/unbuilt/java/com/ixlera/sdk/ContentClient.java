/*
 * Provides the content service calls by forwarding each one to the Retrofit ContentApi held in the
 * inherited api field, once refresher.getSession() emits a session. Each method wraps its call in
 * flatMap, so no request starts before a session arrives, and a second emission sends the request
 * again. The emitted ClientSession is cast but never read. Query objects are unpacked here into
 * the path value and body that ContentApi expects, and getInstance creates and shares a single
 * instance.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.brickwork.BrickworksPayload;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;

import java.util.HashMap;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.http.POST;
import retrofit2.http.GET;

/**
 * The type argument ContentApi is the Retrofit interface behind api, and callers see this object
 * as ContentService.
 */
public class ContentClient extends RefreshingApiHolder<ContentApi> implements ContentService {

    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static ContentService instance;

    @Override
    public Observable<Object> getBrickworks(final String pathSchemaAppId, final String pathRecordId, final BrickworksPayload brickworksPayload) {
        return refresher.getSession().flatMap(new Function() {
            // run is the typed body. apply, the only method of the raw Function, casts the emitted
            // session to ClientSession and calls it.
            public ObservableSource run(ClientSession session) {
                return api.getBrickworks(pathSchemaAppId, pathRecordId, brickworksPayload);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<Object> postBrickworks(final String pathSchemaAppId, final String pathRecordSlug, final BrickworksPayload brickworksPayload) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // Posts the payload to the same path template as getBrickworks; only the name of
                // the second path parameter differs.
                return api.postBrickworks(pathSchemaAppId, pathRecordSlug, brickworksPayload);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<Document> getDocument(final String feedSlug) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // Uses the GET form of the documents endpoint, which sends no body.
                return api.getDocument(feedSlug);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    public static ContentService getInstance() {
        if (instance == null) {
            instance = new ContentClient();
        }
        return instance;
    }

    @Override
    public Observable<Document> getDocuments(final DocumentApiQuery query) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The DocumentApiQuery supplies both the slug and the map sent as the body. Both
                // are read only when a session arrives, so a null query fails then and not when
                // this method is called.
                return api.getDocuments(query.getFeedSlug(), query.getPayload());
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ScreenView> getScreenViews(final ScreenViewApiQuery query) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // query.getParams() is wrapped in a new ScreenViewRequestBody on each emission,
                // and the slug goes into the path.
                return api.getScreenViews(query.getFeedSlug(), new ScreenViewRequestBody(query.getParams()));
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ScreenView> getScreenView(final String contextFeedSlug) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // Uses the GET form of the screen-view path, which sends no body.
                return api.getScreenView(contextFeedSlug);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<RecommendationResponse> getRecommendations(final String slug, final RecommendationRequestBody params) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // params is sent as the request body unchanged.
                return api.getRecommendations(slug, params);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<RecommendationResponse> getRecommendationsWithParams(final String slug, final HashMap<String, Object> params) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The free-form map is sent as the body to the same endpoint that
                // getRecommendations uses.
                return api.getRecommendationsWithParams(slug, params);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    private ContentClient() {
        // Private, so getInstance is the only way to obtain one. It hands the shared
        // SdkConfiguration2, null and ContentApi.class to RefreshingApiHolder.
        super(SdkConfiguration2.getInstance(), null, ContentApi.class);
    }
}
