/*
 * Declares the Retrofit endpoints for promotions and vouchers, each returning an RxJava Observable
 * for the HTTP call. Arguments reach the server through Query parameters, Path segments or a Body
 * serialized by the Retrofit instance's converter. Activation calls hand back the raw
 * ResponseBody, while reads are parsed into model types. The two list methods share one path and
 * differ only in query encoding and the sort parameter.
 */
package com.ixlera.sdk.promotions.net.api;

import com.ixlera.sdk.promotions.model.AssignVoucherPayload;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.ActivatePromotion;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Path;

public interface PromotionsApi {


    /**
     * Unsorted list request: Retrofit percent-encodes status and type itself, sends limit and page
     * as decimal text and includeMeta as true or false, and sends no sort parameter. A null status
     * or type is left out of the URL.
     */
    @GET("v4/promotions/promotion/get-for-client")
    Observable<PromotionResponse> getPromotions(@Query("status") String status,
                                                @Query("type") String type,
                                                @Query("limit") int limit,
                                                @Query("page") int page,
                                                @Query("includeMeta") boolean includeMeta);

    /**
     * Promotions list with sorting; status, type and sort are sent as already encoded values.
     */
    @GET("v4/promotions/promotion/get-for-client")
    Observable<PromotionResponse> getPromotionsWithSort(
            @Query(value = "status", encoded = true) String status,
            @Query(value = "type", encoded = true) String type,
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("includeMeta") boolean includeMeta,
            @Query(value = "sort", encoded = true) List<String> sort);

    /**
     * Promotion details by UUID.
     */
    @GET("v4/promotions/promotion/get-item-for-client/uuid/{uuid}")
    Observable<SinglePromotionResponse> getPromotionByUuid(@Path("uuid") String uuid);

    /**
     * Promotion details by code.
     */
    @GET("v4/promotions/promotion/get-item-for-client/code/{code}")
    Observable<SinglePromotionResponse> getPromotionByCode(@Path("code") String code);

    /**
     * The activation result is not parsed; the caller receives the raw ResponseBody.
     */
    @POST("v4/promotions/promotion/activate")
    Observable<ResponseBody> activatePromotion(@Body ActivatePromotion id);

    /**
     * Deactivates a promotion.
     */
    @POST("v4/promotions/promotion/deactivate")
    Observable<ResponseBody> deactivatePromotion(@Body ActivatePromotion id);

    /**
     * Activates a list of promotions at once.
     */
    @POST("v4/promotions/promotion/batch-activate")
    Observable<ResponseBody> batchActivatePromotions(@Body List<PromotionIdentifier> ids);

    /**
     * Deactivates a list of promotions at once.
     */
    @POST("v4/promotions/promotion/batch-deactivate")
    Observable<ResponseBody> batchDeactivatePromotions(@Body List<PromotionIdentifier> ids);

    /**
     * Posts the payload to the get-or-assign path; assignVoucher below sends the same payload type
     * to a different path and parses the same response type.
     */
    @POST("v4/vouchers/item/get-or-assign")
    Observable<AssignVoucherResponse> getOrAssignVoucher(@Body AssignVoucherPayload payload);

    @POST("v4/vouchers/item/assign")
    Observable<AssignVoucherResponse> assignVoucher(@Body AssignVoucherPayload payload);

    /**
     * Sends a bare GET with no query parameters or body.
     */
    @GET("v4/vouchers/item/get-assigned")
    Observable<VoucherCodesResponse> getAssignedVouchers();

}
