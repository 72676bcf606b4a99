/*
 * RxJava Function that ignores the account manager it receives and returns the unsorted promotions
 * request built from its own fields, which must be set before apply runs.
 */
package com.ixlera.sdk.promotions.net.service;

import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.promotions.net.api.PromotionsApi;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Maps the account manager to a promotions list request without sorting.
 */
class PromotionsListFunction implements Function {
    String status;
    String type;
    int limit;
    int page;
    boolean includeMeta;
    PromotionsWebService service;

    public ObservableSource request(IClientAccountManager manager) {
        return ((PromotionsApi) PromotionsWebService.getApi(service)).getPromotions(status, type, limit, page, includeMeta);
    }

    /**
     * apply casts its input, so any value that is not an IClientAccountManager throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return request((IClientAccountManager) o);
    }
}
