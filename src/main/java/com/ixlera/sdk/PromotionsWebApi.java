/*
 * Retrofit service declaration for the promotion and voucher endpoints. Each method maps to one
 * relative path, and Retrofit builds the HTTP request from the annotated parameters and exposes
 * the decoded reply as an RxJava Observable. Promotion lookup, activation and batch calls use the
 * promotions paths, while listing and assigning vouchers use the vouchers paths.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.ixlera.sdk.promotions.model.AssignVoucherPayload;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.ActivatePromotion;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;


import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Path;
import retrofit2.Retrofit;

public interface PromotionsWebApi {

    /**
     * A null status, type or sort is left out of the query. Because these are marked encoded,
     * their values are inserted as given, so callers must escape reserved characters themselves.
     * Each element of sort becomes its own sort parameter, while limit, page and the three flags
     * are always sent.
     */
    @GET("v4/promotions/promotion/get-for-client")
    Observable<PromotionResponse> getPromotions(@Nullable @Query(value = "status", encoded = true) String status,
                                                  @Nullable @Query(value = "type", encoded = true) String type,
                                                  @Query(value = "limit") int limit,
                                                  @Query(value = "page") int page,
                                                  @Query(value = "includeMeta") boolean includeMeta,
                                                  @Nullable @Query(value = "sort", encoded = true) List<String> sort,
                                                  @Query(value = "checkGlobalActivationLimits") boolean checkGlobalActivationLimits,
                                                  @Query(value = "includeVouchers") boolean includeVoucherCodes);

    /**
     * The code is placed into the path, and Path values are URL-encoded by default.
     */
    @GET("v4/promotions/promotion/get-item-for-client/code/{code}")
    Observable<SinglePromotionResponse> getPromotionByCode(@Path("code") String code);

    @GET("v4/promotions/promotion/get-item-for-client/uuid/{uuid}")
    Observable<SinglePromotionResponse> getPromotionByUuid(@Path("uuid") String uuid);

    /**
     * Posts the same body to the same path as activatePromotionWithoutResult. This variant
     * converts the reply into a SinglePromotionResponse, while the other hands back the raw body
     * unparsed.
     */
    @POST("v4/promotions/promotion/activate")
    Observable<SinglePromotionResponse> activatePromotion(@Body ActivatePromotion activatePromotion);

    @POST("v4/promotions/promotion/activate")
    Observable<ResponseBody> activatePromotionWithoutResult(@Body ActivatePromotion activatePromotion);

    @POST("v4/promotions/promotion/deactivate")
    Observable<ResponseBody> deactivatePromotion(@Body ActivatePromotion activatePromotion);

    /**
     * The list is serialized by the configured converter as the whole request body, with no query
     * parameters.
     */
    @POST("v4/promotions/promotion/batch-activate")
    Observable<ResponseBody> batchActivatePromotions(@NonNull @Body List<PromotionIdentifier> promotionIdentifierList);

    @POST("v4/promotions/promotion/batch-deactivate")
    Observable<ResponseBody> batchDeactivatePromotions(@NonNull @Body List<PromotionIdentifier> promotionIdentifierList);

    @GET("v4/vouchers/item/get-assigned")
    Observable<VoucherCodesResponse> getAssignedVouchers();

    @POST("v4/vouchers/item/assign")
    Observable<AssignVoucherResponse> assignVoucher(@Body AssignVoucherPayload assignVoucherPayload);

    /**
     * Uses the same payload and response types as assignVoucher, and only the path differs.
     */
    @POST("v4/vouchers/item/get-or-assign")
    Observable<AssignVoucherResponse> getOrAssignVoucher(@Body AssignVoucherPayload assignVoucherPayload);
}
