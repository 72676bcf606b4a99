package com.ixlera.sdk.content.net.api;

import com.ixlera.sdk.BodyParam;
import com.ixlera.sdk.HttpPost;
import com.ixlera.sdk.PathParam;
import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;
import com.ixlera.sdk.HttpGet;
import com.ixlera.sdk.QueryParam;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Endpoint declarations for the schema service. The paths are relative to the base URL supplied by
 * the session service configuration.
 */
public interface ContentApi {

    @HttpPost("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> generateScreenView(@PathParam("feedSlug") String feedSlug, @BodyParam ScreenViewRequestBody screenViewRequestBody);

    /**
     * This is a POST to the same path that getDocumentBySlug reads with GET; only the HTTP method
     * and the body differ.
     */
    @HttpPost("schema-service/document/slug/{slug_name}")
    Observable<RecommendationResponse> getRecommendationBySlug(@PathParam("slug_name") String feedSlag, @BodyParam RecommendationRequestBody recommendationRequestBody);

    @HttpGet("schema-service/v2/documents/{slug}/generate")
    Observable<Document> getDocument(@PathParam("slug") String feedSlag);

    /**
     * The version is a query parameter, which callers may pass as null.
     */
    @HttpGet("schema-service/document/{type}/{type_value}")
    Observable<List<Object>> getDocumentsByType(@PathParam("type") String type, @PathParam("type_value") String typeValue, @QueryParam("version") String version);

    @HttpGet("schema-service/document/slug/{slug_name}")
    Observable<Object> getDocumentBySlug(@PathParam("slug_name") String feedSlag);

    @HttpGet("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> getScreenView(@PathParam("feedSlug") String feedSlug);

    @HttpGet("schema-service/v2/screenViews/generate")
    Observable<ScreenViewResponse> getScreenViews();

    /**
     * This shares its path and method with generateDocument. The two differ only in how the
     * response is typed.
     */
    @HttpPost("schema-service/v2/documents/{slug}/generate")
    Observable<RecommendationResponse> generateRecommendations(@PathParam("slug") String slug, @BodyParam RecommendationRequestBody recommendationRequestBody);

    @HttpPost("schema-service/v2/documents/{slug}/generate")
    Observable<Document> generateDocument(@PathParam("slug") String slug, @BodyParam RecommendationRequestBody recommendationRequestBody);
}
