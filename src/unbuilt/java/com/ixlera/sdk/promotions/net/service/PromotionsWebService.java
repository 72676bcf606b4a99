/*
 * Singleton implementation of IPromotionsWebService on BaseSessionService. Each method starts from
 * refresher.refresh() and passes e an anonymous Function. Its apply casts the emitted value to
 * IClientAccountManager and returns the matching PromotionsApi call, built only from the method
 * arguments it captured and never from the manager. Identifier pairs are wrapped into
 * ActivatePromotion or AssignVoucherPayload bodies here, so callers never build payloads.
 */
package com.ixlera.sdk.promotions.net.service;

import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.service.BaseSessionService;
import com.ixlera.sdk.promotions.model.AssignVoucherPayload;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.ActivatePromotion;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;
import com.ixlera.sdk.promotions.net.api.PromotionsApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;
import okhttp3.ResponseBody;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PromotionsWebService extends BaseSessionService<PromotionsApi> implements IPromotionsWebService {

    /**
     * Shared by every getInstance caller; stays null until the first call creates it.
     */
    private static IPromotionsWebService instance;

    public static IPromotionsWebService getInstance() {
        if (instance == null) {
            instance = new PromotionsWebService();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to create one; it passes the ServiceConfig
     * singleton, null and PromotionsApi.class to the base, matching the class's PromotionsApi type
     * argument.
     */
    private PromotionsWebService() {
        super(ServiceConfig.getInstance(), null, PromotionsApi.class);
    }

    /**
     * Lets classes outside this service reach its API.
     */
    public static Object getApi(PromotionsWebService service) {
        // Returns the inherited api field typed as Object, so callers such as
        // PromotionsListFunction cast it back to PromotionsApi; a null service throws
        // NullPointerException.
        return service.api;
    }

    /**
     * Always calls the sorted endpoint, whatever sort holds. This is the only method here that
     * adds Schedulers.get() to the chain.
     */
    @Override
    public Observable<PromotionResponse> getPromotions(String promotionStatus, String type, int limit,
                                                       int page, boolean includeMeta, List<String> sort) {
        // status, type and sort go out already encoded, so characters such as spaces must be
        // percent-encoded by the caller. Retrofit repeats the list as one sort parameter per
        // element, for example ["name,asc","id"] becomes sort=name,asc&sort=id, and it drops a
        // null list or null elements.
        return refresher.refresh()
                .subscribeOn(Schedulers.get())
                .e(new Function() {
                    // The manager argument is unused; the request depends only on the captured
                    // arguments, which are read when apply runs.
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.getPromotionsWithSort(promotionStatus, type, limit, page, includeMeta, sort);
                    }

                    @Override
                    public Object apply(Object o) {
                        // Because apply casts, a refresh that emits anything other than an
                        // IClientAccountManager throws ClassCastException inside the chain.
                        return request((IClientAccountManager) o);
                    }
                });
    }

    /**
     * Unlike getPromotions, this chain adds no Schedulers step.
     */
    @Override
    public Observable<ResponseBody> activatePromotion(String uuid, String code) {
        // Wraps uuid and code, unchanged, into a new ActivatePromotion body each time apply runs.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.activatePromotion(new ActivatePromotion(uuid, code));
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }

    @Override
    public Observable<ResponseBody> deactivatePromotion(String uuid, String code) {
        // Uses the same ActivatePromotion body as activation and differs only in the endpoint, so
        // a change to that body affects both calls.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.deactivatePromotion(new ActivatePromotion(uuid, code));
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }

    @Override
    public Observable<ResponseBody> batchActivatePromotions(List<PromotionIdentifier> ids) {
        // The caller's list is passed straight to the API without a copy, so its contents at the
        // time apply runs are what get sent.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.batchActivatePromotions(ids);
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }

    @Override
    public Observable<ResponseBody> batchDeactivatePromotions(List<PromotionIdentifier> ids) {
        // Mirror of batchActivatePromotions against the batch-deactivate path.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.batchDeactivatePromotions(ids);
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }

    @Override
    public Observable<com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse> getPromotionByUuid(String uuid) {
        // The uuid fills a Path segment, which Retrofit percent-encodes, so a value containing a
        // slash stays within one segment.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.getPromotionByUuid(uuid);
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }

    @Override
    public Observable<com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse> getPromotionByCode(String code) {
        // Same as getPromotionByUuid, except that the code fills the code path segment, again
        // percent-encoded.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.getPromotionByCode(code);
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }

    @Override
    public Observable<AssignVoucherResponse> getOrAssignVoucher(String promotionUuid, String promotionCode) {
        // Builds a fresh AssignVoucherPayload from the uuid and code each time apply runs and
        // posts it to get-or-assign.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.getOrAssignVoucher(new AssignVoucherPayload(promotionUuid, promotionCode));
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }

    @Override
    public Observable<AssignVoucherResponse> assignVoucher(String promotionUuid, String promotionCode) {
        // Same payload as getOrAssignVoucher, sent to the plain assign path.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.assignVoucher(new AssignVoucherPayload(promotionUuid, promotionCode));
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }

    @Override
    public Observable<VoucherCodesResponse> getAssignedVouchers() {
        // The Function captures no arguments; it only ignores the manager and issues the GET.
        return refresher.refresh()
                .e(new Function() {
                    public ObservableSource request(IClientAccountManager manager) {
                        return api.getAssignedVouchers();
                    }

                    @Override
                    public Object apply(Object o) {
                        return request((IClientAccountManager) o);
                    }
                });
    }
}
