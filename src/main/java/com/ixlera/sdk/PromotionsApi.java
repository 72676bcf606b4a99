/*
 * Promotion and voucher operations declared as RxJava Observables with no transport annotations.
 * Voucher calls are keyed by a client code plus a voucher code. Promotions are fetched as a
 * filtered list or singly by id, code or customer, and activation and deactivation take lists of
 * PromotionIdentifier.
 */
package com.ixlera.sdk;


import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;


public interface PromotionsApi {

    Observable<AssignVoucherResponse> assignVoucher(String clientCode, String code);

    /**
     * Only clientCode, receiptUuid and labels are reference types that may be null; the two ints
     * and three booleans are primitives and must always be supplied.
     */
    Observable<PromotionResponse> getPromotions(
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
     * customerPromotionId is a boxed Integer, so it can be null, unlike the int arguments of
     * getPromotions.
     */
    Observable<SinglePromotionResponse> getPromotionForCustomer(String promotionId, String clientId, Integer customerPromotionId);

    Observable<ResponseBody> activatePromotions(List<PromotionIdentifier> promotionIdentifier);

    Observable<SinglePromotionResponse> getPromotionById(String promotionId);

    Observable<ResponseBody> removeVoucher(String clientCode, String voucherCode);

    Observable<ResponseBody> deactivatePromotions(List<PromotionIdentifier> promotionIdentifier);

    Observable<VoucherCodesResponse> getVoucherCodes();

    Observable<SinglePromotionResponse> getPromotionByCode(String voucherCode);

    /**
     * Shares assignVoucher's arguments and response type; cancelVoucher below takes the same pair
     * but emits a raw body.
     */
    Observable<AssignVoucherResponse> reserveVoucher(String clientCode, String code);

    Observable<ResponseBody> cancelVoucher(String clientCode, String code);
}
