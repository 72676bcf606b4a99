package com.ixlera.sdk.promotions.net.service;

import com.ixlera.sdk.MappingFunction;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.ApiRequest;
import com.ixlera.sdk.promotions.net.api.PromotionsApi;

/**
 * Maps the account manager to a promotions list request without sorting.
 */
class PromotionsListFunction implements MappingFunction {
    /**
     * These package-private fields must be filled in before apply runs.
     */
    String status;
    String type;
    int limit;
    int page;
    boolean includeMeta;
    /**
     * request reaches the API through PromotionsWebService.getApi, so this must be set or the call
     * fails.
     */
    PromotionsWebService service;

    /**
     * Uses the unsorted endpoint, so no sort parameter is sent.
     */
    public ApiRequest request(IClientAccountManager manager) {
        return ((PromotionsApi) PromotionsWebService.getApi(service)).getPromotions(status, type, limit, page, includeMeta);
    }

    @Override
    public Object apply(Object o) {
        return request((IClientAccountManager) o);
    }
}
