/*
 * Declares the Retrofit calls for the schema-service and brickworks endpoints, and each result
 * reaches callers as an RxJava Observable; ContentClient makes each call only after a session is
 * available. Paths without a leading slash resolve under the base URL's own path. The two
 * brickworks paths start with a slash, so they replace that path and hang from the host root.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.brickwork.BrickworksPayload;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;


import java.util.HashMap;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Path;

public interface ContentApi {
    /**
     * This GET and the POST in getScreenViews share one path, and only the POST sends a body.
     */
    @GET("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> getScreenView(@Path("feedSlug") String feedSlug);

    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<RecommendationResponse> getRecommendations(@Path("slug") String slug, @Body RecommendationRequestBody params);

    @POST("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> getScreenViews(@Path("feedSlug") String feedSlug, @Body ScreenViewRequestBody params);

    @POST("/brickworks/v1/schemas/{pathSchemaAppId}/records/{pathRecordId}/generate")
    Observable<Object> getBrickworks(@Path("pathSchemaAppId") String pathSchemaAppId, @Path("pathRecordId") String pathRecordId, @Body BrickworksPayload brickworksPayload);

    @GET("schema-service/v2/documents/{slug}/generate")
    Observable<Document> getDocument(@Path("slug") String feedSlug);

    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<Document> getDocuments(@Path("slug") String feedSlug, @Body HashMap<String, Object> params);

    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<RecommendationResponse> getRecommendationsWithParams(@Path("slug") String slug, @Body HashMap<String, Object> params);

    @POST("/brickworks/v1/schemas/{pathSchemaAppId}/records/{pathRecordSlug}/generate")
    Observable<Object> postBrickworks(@Path("pathSchemaAppId") String pathSchemaAppId, @Path("pathRecordSlug") String pathRecordSlug, @Body BrickworksPayload brickworksPayload);
}
