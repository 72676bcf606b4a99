package com.ixlera.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cl0.r0_2;

import com.ixlera.sdk.promotions.model.AssignVoucherPayload;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.ActivatePromotion;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import en0.Body;
import en0.GET;
import en0.POST;
import en0.Path;
import en0.Query;

import java.util.List;

/**
 * Retrofit-style declarations for promotion and voucher endpoints, with paths relative to the
 * service base URL.
 */
public interface PromotionsApi2 {

    /**
     * Parameters marked encoded are sent without further URL encoding, so callers must pre-encode
     * them. Null parameters are omitted from the query.
     */
    @GET("v4/promotions/promotion/get-for-client")
    te0.g_2<PromotionResponse> getPromotions(@Nullable @Query(value = "status", encoded = true) String status,
                                                  @Nullable @Query(value = "type", encoded = true) String type,
                                                  @Query(value = "limit") int limit,
                                                  @Query(value = "page") int page,
                                                  @Query(value = "includeMeta") boolean includeMeta,
                                                  @Nullable @Query(value = "sort", encoded = true) List<String> sort,
                                                  @Query(value = "checkGlobalActivationLimits") boolean checkGlobalActivationLimits,
                                                  @Query(value = "includeVouchers") boolean includeVoucherCodes);

    @GET("v4/promotions/promotion/get-item-for-client/code/{code}")
    te0.g_2<SinglePromotionResponse> getPromotionByCode(@Path("code") String code);

    @GET("v4/promotions/promotion/get-item-for-client/uuid/{uuid}")
    te0.g_2<SinglePromotionResponse> getPromotionByUuid(@Path("uuid") String uuid);

    @POST("v4/promotions/promotion/activate")
    te0.g_2<SinglePromotionResponse> activatePromotion(@Body ActivatePromotion activatePromotion);

    /**
     * Same endpoint as activatePromotion, but the response body is left unparsed.
     */
    @POST("v4/promotions/promotion/activate")
    te0.g_2<r0_2> activatePromotionWithoutResult(@Body ActivatePromotion activatePromotion);

    @POST("v4/promotions/promotion/deactivate")
    te0.g_2<r0_2> deactivatePromotion(@Body ActivatePromotion activatePromotion);

    /**
     * The body is the whole list of identifiers and must not be null.
     */
    @POST("v4/promotions/promotion/batch-activate")
    te0.g_2<r0_2> batchActivatePromotions(@NonNull @Body List<PromotionIdentifier> promotionIdentifierList);

    @POST("v4/promotions/promotion/batch-deactivate")
    te0.g_2<r0_2> batchDeactivatePromotions(@NonNull @Body List<PromotionIdentifier> promotionIdentifierList);

    @GET("v4/vouchers/item/get-assigned")
    te0.g_2<VoucherCodesResponse> getAssignedVouchers();

    @POST("v4/vouchers/item/assign")
    te0.g_2<AssignVoucherResponse> assignVoucher(@Body AssignVoucherPayload assignVoucherPayload);

    /**
     * Returns an already assigned voucher, or assigns a new one.
     */
    @POST("v4/vouchers/item/get-or-assign")
    te0.g_2<AssignVoucherResponse> getOrAssignVoucher(@Body AssignVoucherPayload assignVoucherPayload);
}
