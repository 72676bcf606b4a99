package com.ixlera.sdk;

import cl0.r0_2;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

import te0.g_2;

/**
 * Promotion and voucher operations scoped to a client code or promotion identifiers.
 */
public interface PromotionsApi {

    g_2<AssignVoucherResponse> assignVoucher(String clientCode, String code);

    /**
     * limit and offset page the result; labels filter it; the two include flags request optional
     * sections of each promotion.
     */
    g_2<PromotionResponse> getPromotions(
            String clientCode,
            String receiptUuid,
            int limit,
            int offset,
            boolean forAllCustomers,
            List<String> labels,
            boolean includeTimeSlots,
            boolean includePersonalizationRulesConfiguration
    );

    /**
     * customerPromotionId is boxed and so may be null, unlike the primitive paging arguments
     * elsewhere.
     */
    g_2<SinglePromotionResponse> getPromotionForCustomer(String promotionId, String clientId, Integer customerPromotionId);

    g_2<r0_2> activatePromotions(List<PromotionIdentifier> promotionIdentifier);

    g_2<SinglePromotionResponse> getPromotionById(String promotionId);

    g_2<r0_2> removeVoucher(String clientCode, String voucherCode);

    g_2<r0_2> deactivatePromotions(List<PromotionIdentifier> promotionIdentifier);

    g_2<VoucherCodesResponse> getVoucherCodes();

    g_2<SinglePromotionResponse> getPromotionByCode(String voucherCode);

    /**
     * Same result type as assignVoucher; reservation and cancelVoucher form a separate pair.
     */
    g_2<AssignVoucherResponse> reserveVoucher(String clientCode, String code);

    g_2<r0_2> cancelVoucher(String clientCode, String code);
}
