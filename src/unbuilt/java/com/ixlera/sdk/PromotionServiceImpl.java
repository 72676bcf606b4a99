/*
 * Implements the promotions and vouchers API by sending each call through a session refresher
 * before it reaches the PromotionsWebApi held in the inherited api field. Every method returns an
 * Observable that waits for refresher.getSession() to emit a ClientSession and then flatMaps to
 * one web call. The session value itself is never used; it only gates the request. Arguments are
 * captured as finals and used only when the session emits, so no web call is made until the caller
 * subscribes. One lazily built instance is shared through getInstance.
 */
package com.ixlera.sdk;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.ixlera.sdk.promotions.model.AssignVoucherPayload;
import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.ActivatePromotion;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

public class PromotionServiceImpl extends RefreshingApiHolder<PromotionsWebApi> implements PromotionsApi {
    private static PromotionsApi instance;

    private PromotionServiceImpl() {
        // Passes the shared SdkConfiguration2 instance and PromotionsWebApi.class to the parent,
        // with null as the second argument; the refresher and api fields used below are inherited.
        super(SdkConfiguration2.getInstance(), null, PromotionsWebApi.class);
    }

    /**
     * Builds the instance on the first call and returns it typed as the PromotionsApi interface.
     */
    public static PromotionsApi getInstance() {
        if (instance == null) {
            instance = new PromotionServiceImpl();
        }

        return instance;
    }

    @Override
    public Observable<PromotionResponse> getPromotions(final String sort, final String direction, final int page, final int pageSize, final boolean onlyUpcoming, final List<String> tags, final boolean onlyValid, final boolean excludeCustom) {
        // Only this method adds subscribeOn(Schedulers.io()), so the session lookup starts on an
        // I/O thread; the other methods leave the subscription thread to the caller. If the
        // session Observable emits more than once, flatMap issues one request per emission and
        // merges the results.
        return refresher.getSession().subscribeOn(Schedulers.io()).flatMap(new Function<ClientSession, ObservableSource<PromotionResponse>>() {
            @Override
            public ObservableSource<PromotionResponse> apply(ClientSession session) {
                return api.getPromotions(sort, direction, page, pageSize, onlyUpcoming, tags, onlyValid, excludeCustom);
            }
        });
    }

    @Override
    public Observable<SinglePromotionResponse> getPromotionById(final String uuid) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<SinglePromotionResponse>>() {
            @Override
            public ObservableSource<SinglePromotionResponse> apply(ClientSession session) {
                return api.getPromotionByUuid(uuid);
            }
        });
    }

    @Override
    public Observable<SinglePromotionResponse> getPromotionByCode(final String code) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<SinglePromotionResponse>>() {
            @Override
            public ObservableSource<SinglePromotionResponse> apply(ClientSession session) {
                return api.getPromotionByCode(code);
            }
        });
    }

    @Override
    public Observable<AssignVoucherResponse> assignVoucher(final String sourcePoolUuid, final String previousCodeUuid) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<AssignVoucherResponse>>() {
            @Override
            public ObservableSource<AssignVoucherResponse> apply(ClientSession session) {
                // A new AssignVoucherPayload is built from the pool UUID and the previous code
                // UUID on each session emission, and it is sent to getOrAssignVoucher.
                return api.getOrAssignVoucher(new AssignVoucherPayload(sourcePoolUuid, previousCodeUuid));
            }
        });
    }

    @Override
    public Observable<ResponseBody> activatePromotions(final List<PromotionIdentifier> promotions) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ClientSession session) {
                // The caller's list object goes to the web API as is; this class makes no copy of
                // it.
                return api.batchActivatePromotions(promotions);
            }
        });
    }

    @Override
    public Observable<ResponseBody> deactivatePromotions(final List<PromotionIdentifier> promotions) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ClientSession session) {
                return api.batchDeactivatePromotions(promotions);
            }
        });
    }

    @Override
    public Observable<VoucherCodesResponse> getVoucherCodes() {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<VoucherCodesResponse>>() {
            @Override
            public ObservableSource<VoucherCodesResponse> apply(ClientSession session) {
                // Takes no arguments, so the request depends only on the session having emitted.
                return api.getAssignedVouchers();
            }
        });
    }

    @Override
    public Observable<ResponseBody> cancelVoucher(final String voucherUuid, final String fromPoolUuid) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ClientSession session) {
                // Wraps the two UUIDs in an ActivatePromotion, sends it to api.deactivatePromotion
                // and hands the response body back unparsed.
                return api.deactivatePromotion(new ActivatePromotion(voucherUuid, fromPoolUuid));
            }
        });
    }

    @Override
    public Observable<AssignVoucherResponse> reserveVoucher(final String voucherUuid, final String fromPoolUuid) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<AssignVoucherResponse>>() {
            @Override
            public ObservableSource<AssignVoucherResponse> apply(ClientSession session) {
                // Sends the UUIDs as an AssignVoucherPayload to api.assignVoucher, whereas
                // assignVoucher above goes to getOrAssignVoucher.
                return api.assignVoucher(new AssignVoucherPayload(voucherUuid, fromPoolUuid));
            }
        });
    }

    @Override
    public Observable<ResponseBody> removeVoucher(final String voucherUuid, final String fromPoolUuid) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ClientSession session) {
                // Sends an ActivatePromotion built from the two UUIDs to
                // api.activatePromotionWithoutResult and returns the raw ResponseBody.
                return api.activatePromotionWithoutResult(new ActivatePromotion(voucherUuid, fromPoolUuid));
            }
        });
    }

    @Override
    public Observable<SinglePromotionResponse> getPromotionForCustomer(final String voucherUuid, final String fromPoolUuid, final Integer scheduledAt) {
        // Unlike the other methods, this one builds its payload at call time, before any
        // subscription, and reuses the same object for every session emission. scheduledAt is an
        // Integer passed to the constructor as given, so a null reaches it unchanged.
        final ActivatePromotion activatePromotion = new ActivatePromotion(voucherUuid, fromPoolUuid, scheduledAt);
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<SinglePromotionResponse>>() {
            @Override
            public ObservableSource<SinglePromotionResponse> apply(ClientSession session) {
                return api.activatePromotion(activatePromotion);
            }
        });
    }
}
