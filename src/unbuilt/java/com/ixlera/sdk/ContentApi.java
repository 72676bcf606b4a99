package com.ixlera.sdk;

import com.ixlera.sdk.content.model.brickwork.BrickworksPayload;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;

import en0.a_2;

import java.util.HashMap;

/**
 * Several paths are declared more than once, once as GET and once as POST with a body; the POST
 * forms carry query parameters in the body.
 */
public interface ContentApi {
    @en0.f_2("schema-service/v3/screen-views/{feedSlug}/generate")
    te0.g_2<ScreenView> getScreenView(@en0.s_2("feedSlug") String feedSlug);

    @en0.o_2("schema-service/v2/documents/{slug}/generate")
    te0.g_2<RecommendationResponse> getRecommendations(@en0.s_2("slug") String slug, @a_2 RecommendationRequestBody params);

    @en0.o_2("schema-service/v3/screen-views/{feedSlug}/generate")
    te0.g_2<ScreenView> getScreenViews(@en0.s_2("feedSlug") String feedSlug, @a_2 ScreenViewRequestBody params);

    /**
     * This path starts with a slash, while the schema-service paths do not, so it resolves against
     * the host root rather than the base URL path.
     */
    @en0.o_2("/brickworks/v1/schemas/{pathSchemaAppId}/records/{pathRecordId}/generate")
    te0.g_2<Object> getBrickworks(@en0.s_2("pathSchemaAppId") String pathSchemaAppId, @en0.s_2("pathRecordId") String pathRecordId, @a_2 BrickworksPayload brickworksPayload);

    /**
     * GET form with no body; getDocuments below is the POST form of the same path.
     */
    @en0.f_2("schema-service/v2/documents/{slug}/generate")
    te0.g_2<Document> getDocument(@en0.s_2("slug") String feedSlug);

    @en0.o_2("schema-service/v2/documents/{slug}/generate")
    te0.g_2<Document> getDocuments(@en0.s_2("slug") String feedSlug, @a_2 HashMap<String, Object> params);

    /**
     * Same endpoint as getDocuments, but the response is read as a RecommendationResponse.
     */
    @en0.o_2("schema-service/v2/documents/{slug}/generate")
    te0.g_2<RecommendationResponse> getRecommendationsWithParams(@en0.s_2("slug") String slug, @a_2 HashMap<String, Object> params);

    @en0.o_2("/brickworks/v1/schemas/{pathSchemaAppId}/records/{pathRecordSlug}/generate")
    te0.g_2<Object> postBrickworks(@en0.s_2("pathSchemaAppId") String pathSchemaAppId, @en0.s_2("pathRecordSlug") String pathRecordSlug, @a_2 BrickworksPayload brickworksPayload);
}
