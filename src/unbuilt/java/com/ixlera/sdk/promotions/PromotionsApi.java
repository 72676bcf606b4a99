/*
 * Adapts the promotions service to the SDK's call wrappers. Every public method asks the service
 * held in api for an Observable, sets it to subscribe on the scheduler from client.getFallback()
 * and to deliver on the one from client.getInitial(), then wraps it in BasicDataApiCall when a
 * typed body is expected or in BasicApiCall when only a ResponseBody comes back. getPromotions
 * first flattens its query through joinStatuses, joinTypes and toSortList. The voucher methods add
 * the current client UUID themselves.
 */
package com.ixlera.sdk.promotions;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

import com.ixlera.sdk.LazyProvider;
import com.ixlera.sdk.PromotionServiceImpl;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.enums.ApiQuerySortingOrder;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionActivationKey;
import com.ixlera.sdk.promotions.model.promotion.PromotionActivationOptions;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionSortingKey;
import com.ixlera.sdk.promotions.model.promotion.PromotionStatus;
import com.ixlera.sdk.promotions.model.promotion.PromotionType;
import com.ixlera.sdk.promotions.model.promotion.PromotionsApiQuery;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PromotionsApi {

    /**
     * The service used by every request method; it is obtained from
     * PromotionServiceImpl.getInstance() when this object is constructed, so the constructor does
     * not take it.
     */
    private com.ixlera.sdk.PromotionsApi api = PromotionServiceImpl.getInstance();

    /**
     * Supplies the two schedulers: getFallback() is where each request is subscribed and
     * getInitial() is where its results are observed.
     */
    private LazyProvider client;

    public PromotionsApi(LazyProvider client) {
        this.client = client;
    }

    /**
     * Null or empty status and type lists become null rather than an empty string, while sorting
     * always yields a list, possibly empty; limit, page and the flags pass through unchanged.
     */
    public IDataApiCall<PromotionResponse> getPromotions(PromotionsApiQuery promotionsQuery) {
        String statuses = joinStatuses(promotionsQuery.statuses);
        String types = joinTypes(promotionsQuery.types);
        List<String> sort = toSortList(promotionsQuery);
        // subscribeOn comes before observeOn: the request work runs on the fallback scheduler and
        // emissions are handed over to the initial one for the caller.
        Observable<PromotionResponse> response = this.api.getPromotions(statuses, types, promotionsQuery.limit, promotionsQuery.page, promotionsQuery.includeMeta, sort, promotionsQuery.checkGlobalActivationLimits, promotionsQuery.includeVouchers)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicDataApiCall<>(response);
    }

    public IDataApiCall<SinglePromotionResponse> activatePromotion(PromotionActivationOptions options) {
        // Sends the key string of the identifier's activation key, its value and the points to
        // use; a null identifier or key throws NullPointerException here, before any request is
        // built.
        Observable<SinglePromotionResponse> response = this.api.getPromotionForCustomer(options.getIdentifier().getKey().getKey(), options.getIdentifier().getValue(), options.getPointsToUse())
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicDataApiCall<>(response);
    }

    public IApiCall activatePromotionByCode(String code) {
        Observable<ResponseBody> response = this.api.removeVoucher(PromotionActivationKey.CODE.getKey(), code)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicApiCall<>(response);
    }

    public IApiCall activatePromotionByUuid(String uuid) {
        Observable<ResponseBody> response = this.api.removeVoucher(PromotionActivationKey.UUID.getKey(), uuid)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicApiCall<>(response);
    }

    public IApiCall activatePromotionsBatch(List<PromotionIdentifier> identifiers) {
        Observable<ResponseBody> response = this.api.activatePromotions(identifiers)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicApiCall<>(response);
    }

    public IDataApiCall<AssignVoucherResponse> assignVoucherCode(String poolUuid) {
        // Client.getUuid() is read when this method runs, not when the call is later subscribed,
        // so the UUID of the client current at that moment is sent.
        Observable<AssignVoucherResponse> response = this.api.reserveVoucher(poolUuid, Client.getUuid())
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicDataApiCall<>(response);
    }

    public IDataApiCall<VoucherCodesResponse> getAssignedVoucherCodes() {
        Observable<VoucherCodesResponse> response = this.api.getVoucherCodes()
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicDataApiCall<>(response);
    }

    public IApiCall deactivatePromotionByCode(String code) {
        Observable<ResponseBody> response = this.api.cancelVoucher(PromotionActivationKey.CODE.getKey(), code)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicApiCall<>(response);
    }

    public IApiCall deactivatePromotionByUuid(String uuid) {
        Observable<ResponseBody> response = this.api.cancelVoucher(PromotionActivationKey.UUID.getKey(), uuid)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicApiCall<>(response);
    }

    public IApiCall deactivatePromotionsBatch(List<PromotionIdentifier> identifiers) {
        Observable<ResponseBody> response = this.api.deactivatePromotions(identifiers)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicApiCall<>(response);
    }

    public IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(String poolUuid) {
        // Takes the same arguments as assignVoucherCode, the pool UUID and the current client
        // UUID, but sends them through assignVoucher instead of reserveVoucher.
        Observable<AssignVoucherResponse> response = this.api.assignVoucher(poolUuid, Client.getUuid())
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicDataApiCall<>(response);
    }

    public IDataApiCall<SinglePromotionResponse> getPromotionByCode(String promotionCode) {
        Observable<SinglePromotionResponse> response = this.api.getPromotionByCode(promotionCode)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicDataApiCall<>(response);
    }

    public IDataApiCall<SinglePromotionResponse> getPromotionByUuid(String uuid) {
        Observable<SinglePromotionResponse> response = this.api.getPromotionById(uuid)
                .subscribeOn(this.client.getFallback())
                .observeOn(this.client.getInitial());
        return new BasicDataApiCall<>(response);
    }

    // Joins statuses with commas, dropping the trailing comma
    private String joinStatuses(List<PromotionStatus> statuses) {
        // The early return is required: with no elements the builder stays empty and length() - 1
        // would be -1, making substring throw StringIndexOutOfBoundsException.
        if (statuses == null || statuses.isEmpty()) return null;
        StringBuilder statusesString = new StringBuilder();
        for (PromotionStatus status : statuses) {
            statusesString.append(status.getStatus()).append(",");
        }
        // For statuses whose getStatus() values are "a" and "b", the builder holds "a,b," (length
        // 4) and substring(0, 3) gives "a,b".
        return statusesString.substring(0, statusesString.length() - 1);
    }

    // Joins types with commas, dropping the trailing comma
    private String joinTypes(List<PromotionType> types) {
        // Same guard as in joinStatuses; an empty list would otherwise reach substring with an end
        // of -1.
        if (types == null || types.isEmpty()) return null;
        StringBuilder typesString = new StringBuilder();
        for (PromotionType type : types) {
            typesString.append(type.getType()).append(",");
        }
        // A single type with value "t" builds "t," and is cut to "t"; order follows the list.
        return typesString.substring(0, typesString.length() - 1);
    }

    /**
     * Turns each sort entry into one "key,order" string, in the iteration order of the query's
     * map, so the map's type decides the order of the strings.
     */
    private List<String> toSortList(PromotionsApiQuery promotionsApiQuery) {
        List<String> result = new ArrayList<>();
        // A null or empty map yields an empty list, never null, so the service always receives a
        // list.
        if (promotionsApiQuery.sortParameters != null && !promotionsApiQuery.sortParameters.isEmpty()) {
            for (Map.Entry<PromotionSortingKey, ApiQuerySortingOrder> entry : promotionsApiQuery.sortParameters.entrySet()) {
                // An entry whose key's getKey() is "k" and whose order is "o" becomes "k,o"; a
                // null key or value in the map throws NullPointerException.
                result.add(entry.getKey().getKey() + "," + entry.getValue().getOrder());
            }
        }
        return result;
    }
}
