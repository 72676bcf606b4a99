package com.ixlera.sdk.promotions;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.SchedulerProvider;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionActivationOptions;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionsApiQuery;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

/**
 * The main class for Promotions module. Enables integration with the promotions services.
 * The module has to be {@link #init()} before it can be used. There is also {@link #toJson(PromotionResponse)}
 * available to serialize {@link PromotionResponse} object.
 */
public abstract class Promotions {

    /**
     * This stays null until init() runs. Every request method dereferences it, so calling one
     * before init() throws NullPointerException.
     */
    private static PromotionsApi promotionsApi;

    /**
     * Fetches the promotions for the current client using a default query.
     *
     * @return {@link IDataApiCall<PromotionResponse>}
     * @see PromotionResponse
     * @see IDataApiCall
     */
    public static IDataApiCall<PromotionResponse> getPromotions() {
        // A fresh default query is used, so the filters sent are whatever its fields hold by
        // default.
        return getPromotions(new PromotionsApiQuery());
    }

    /**
     * Fetches the promotions for the current client matching the given query.
     *
     * @param query the query object with options for promotions
     * @return {@link IDataApiCall<PromotionResponse>}
     * @see PromotionResponse
     * @see PromotionsApiQuery
     * @see IDataApiCall
     */
    public static IDataApiCall<PromotionResponse> getPromotions(PromotionsApiQuery query) {
        // Each facade method only delegates to PromotionsApi. The returned call object is built
        // here, and the caller decides when it runs.
        return promotionsApi.getPromotions(query);
    }

    /**
     * Activates a promotion identified by the key and value of the options for current client.
     *
     * @param options to be used in query
     * @return {@link IDataApiCall<SinglePromotionResponse>}
     * @see IDataApiCall
     * @see PromotionActivationOptions
     */
    public static IDataApiCall<SinglePromotionResponse> activatePromotion(@NonNull PromotionActivationOptions options) {
        // The key and value of the options' identifier choose which promotion is activated. A null
        // identifier fails inside PromotionsApi.
        return promotionsApi.activatePromotion(options);
    }

    /**
     * Assigns current client to a promotion identified by code.
     *
     * @param code of promotion to assign to current client
     * @return {@link IApiCall}
     */
    public static IApiCall activatePromotionByCode(@NonNull final String code) {
        return promotionsApi.activatePromotionByCode(code);
    }

    /**
     * Assigns current client to a promotion identified by UUID.
     *
     * @param uuid of promotion to assign to current client
     * @return {@link IApiCall}
     */
    public static IApiCall activatePromotionByUuid(@NonNull final String uuid) {
        return promotionsApi.activatePromotionByUuid(uuid);
    }

    /**
     * Assigns current client to a list of promotions identified by both code and UUID.
     *
     * @param identifiers of promotions to assign to current client
     * @return {@link IApiCall}
     * @see PromotionIdentifier
     */
    public static IApiCall activatePromotionsBatch(List<PromotionIdentifier> identifiers) {
        // The identifiers list is passed on unchanged, so any null or empty handling belongs to
        // the service.
        return promotionsApi.activatePromotionsBatch(identifiers);
    }

    /**
     * Assigns the next free voucher code from identified pool
     * for current client.
     *
     * @param poolUuid UUID of the voucher pool
     * @return {@link IDataApiCall<AssignVoucherResponse>}
     */
    public static IDataApiCall<AssignVoucherResponse> assignVoucherCode(@NonNull final String poolUuid) {
        // The pool UUID is combined with the current client's UUID at call time, not at init.
        return promotionsApi.assignVoucherCode(poolUuid);
    }

    /**
     * Unassigns current client from a promotion identified by code.
     *
     * @param code of promotion for current client to be unassigned from
     * @return {@link IApiCall}
     */
    public static IApiCall deactivatePromotionByCode(@NonNull final String code) {
        return promotionsApi.deactivatePromotionByCode(code);
    }

    /**
     * Unassigns current client from a promotion identified by UUID.
     *
     * @param uuid of promotion for current client to be unassigned from
     * @return {@link IApiCall}
     */
    public static IApiCall deactivatePromotionByUuid(@NonNull final String uuid) {
        return promotionsApi.deactivatePromotionByUuid(uuid);
    }

    /**
     * Unassigns current client from a list of promotions identified by both code and UUID.
     *
     * @param identifiers of promotions to unassign from current client
     * @return {@link IApiCall}
     * @see PromotionIdentifier
     */
    public static IApiCall deactivatePromotionsBatch(List<PromotionIdentifier> identifiers) {
        return promotionsApi.deactivatePromotionsBatch(identifiers);
    }

    /**
     * Fetches all of the assigned voucher codes for the current client.
     *
     * @return {@link IDataApiCall<VoucherCodesResponse>}
     */
    public static IDataApiCall<VoucherCodesResponse> getAssignedVoucherCodes() {
        return promotionsApi.getAssignedVoucherCodes();
    }

    /**
     * Fetches or assigns a voucher from pool by pool UUID for current client.
     *
     * @param poolUuid UUID of the voucher pool
     * @return {@link IDataApiCall<AssignVoucherResponse>}
     */
    public static IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(@NonNull final String poolUuid) {
        // This also pairs the pool with the current client's UUID, read when the call is created.
        return promotionsApi.getOrAssignVoucher(poolUuid);
    }

    /**
     * Fetches a promotion by code for current client.
     *
     * @param promotionCode code of promotion
     * @return {@link IDataApiCall<SinglePromotionResponse>}
     */
    public static IDataApiCall<SinglePromotionResponse> getPromotionByCode(@NonNull final String promotionCode) {
        return promotionsApi.getPromotionByCode(promotionCode);
    }

    /**
     * Fetches a promotion by UUID for current client.
     *
     * @param uuid of promotion
     * @return {@link IDataApiCall<SinglePromotionResponse>}
     */
    public static IDataApiCall<SinglePromotionResponse> getPromotionByUuid(@NonNull final String uuid) {
        return promotionsApi.getPromotionByUuid(uuid);
    }
    /**
     * Initializes the Promotions module. This method can be called only once and will throw {@link ExceptionInInitializerError}
     * if called twice.
     */
    public static void init() {
        // This guard makes init one-shot. A second call throws instead of replacing the existing
        // PromotionsApi and its scheduler provider.
        if (promotionsApi != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        // SchedulerProvider is passed as the LazyProvider whose fallback and initial values every
        // request is chained with.
        promotionsApi = new PromotionsApi(new SchedulerProvider());
    }

    /**
     * Returns json of promotion response object provided as parameter.
     * @param promotionResponse response to be serialized
     * @return {@link String}
     */
    public static String toJson(PromotionResponse promotionResponse) {
        try {
            // Pretty printing adds line breaks and indentation, so this output is meant for
            // reading rather than compact transport.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            return gson.toJson(promotionResponse);
        } catch (Exception ex) {
            // Any serialization failure is printed and swallowed. Callers get "{}" instead of an
            // exception.
            ex.printStackTrace();
        }
        return "{}";
    }
}
