/*
 * Service-level contract over PromotionsApi: callers pass plain uuid and code strings or
 * identifier lists, and PromotionsWebService turns them into request bodies and network calls.
 */
package com.ixlera.sdk.promotions.net.service;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import okhttp3.ResponseBody;

public interface IPromotionsWebService {

    /**
     * There is no unsorted variant here; PromotionsWebService always sends this to the sorted
     * endpoint, even when sort is null or empty.
     */
    Observable<PromotionResponse> getPromotions(String promotionStatus, String type, int limit,
                                                int page, boolean includeMeta, List<String> sort);

    /**
     * uuid and code travel together in one body, and PromotionsWebService passes both unchanged.
     */
    Observable<ResponseBody> activatePromotion(String uuid, String code);

    Observable<ResponseBody> deactivatePromotion(String uuid, String code);

    Observable<ResponseBody> batchActivatePromotions(List<PromotionIdentifier> ids);

    Observable<ResponseBody> batchDeactivatePromotions(List<PromotionIdentifier> ids);

    Observable<AssignVoucherResponse> getOrAssignVoucher(String promotionUuid, String promotionCode);

    Observable<AssignVoucherResponse> assignVoucher(String promotionUuid, String promotionCode);

    Observable<VoucherCodesResponse> getAssignedVouchers();

    /**
     * Fetches promotion details by UUID.
     */
    Observable<SinglePromotionResponse> getPromotionByUuid(String uuid);

    /**
     * Fetches promotion details by code.
     */
    Observable<SinglePromotionResponse> getPromotionByCode(String code);

}
