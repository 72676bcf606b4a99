/*
 * Retrofit declaration of the schema-service endpoints: each method maps to one HTTP call, fills
 * its @Path segments from its arguments, and emits the decoded response through an RxJava
 * Observable.
 */
package com.ixlera.sdk.content.net.api;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Path;

public interface ContentApi {

    /**
     * Same path as getScreenView below; this POST variant adds a request body, while the GET sends
     * none.
     */
    @POST("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> generateScreenView(@Path("feedSlug") String feedSlug, @Body ScreenViewRequestBody screenViewRequestBody);

    /**
     * POSTs a body to the same slug path that getDocumentBySlug reads with GET.
     */
    @POST("schema-service/document/slug/{slug_name}")
    Observable<RecommendationResponse> getRecommendationBySlug(@Path("slug_name") String feedSlag, @Body RecommendationRequestBody recommendationRequestBody);

    @GET("schema-service/v2/documents/{slug}/generate")
    Observable<Document> getDocument(@Path("slug") String feedSlag);

    /**
     * Retrofit leaves the version query parameter out of the URL when it is null.
     */
    @GET("schema-service/document/{type}/{type_value}")
    Observable<List<Object>> getDocumentsByType(@Path("type") String type, @Path("type_value") String typeValue, @Query("version") String version);

    @GET("schema-service/document/slug/{slug_name}")
    Observable<Object> getDocumentBySlug(@Path("slug_name") String feedSlag);

    @GET("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> getScreenView(@Path("feedSlug") String feedSlug);

    /**
     * Takes no arguments and decodes the reply as a single ScreenViewResponse.
     */
    @GET("schema-service/v2/screenViews/generate")
    Observable<ScreenViewResponse> getScreenViews();

    /**
     * generateDocument posts the same body type to the same path; only the decoded response type
     * differs.
     */
    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<RecommendationResponse> generateRecommendations(@Path("slug") String slug, @Body RecommendationRequestBody recommendationRequestBody);

    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<Document> generateDocument(@Path("slug") String slug, @Body RecommendationRequestBody recommendationRequestBody);
}
