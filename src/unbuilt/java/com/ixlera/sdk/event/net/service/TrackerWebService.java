/*
 * Lazily created single service that uploads event batches through the TrackerApi Retrofit
 * interface, built on the session service base with the shared ServiceConfig. Each upload passes
 * through the inherited refresher's authorize step, whose flatMapRequest receives a function that
 * builds the actual api call.
 */
package com.ixlera.sdk.event.net.service;

import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.service.BaseSessionService;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.net.api.TrackerApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;
import okhttp3.ResponseBody;

/**
 * API tracking event service
 */
public class TrackerWebService extends BaseSessionService<TrackerApi> implements ITrackerWebService {

    private static ITrackerWebService instance;

    private TrackerWebService() {
        super(ServiceConfig.getInstance(), null, TrackerApi.class);
    }

    public static ITrackerWebService getInstance() {
        if (instance == null) {
            instance = new TrackerWebService();
        }
        return instance;
    }

    @Override
    public Observable<Response<ResponseBody>> postEventBatch(final List<Event> events) {
        // The function receives the account manager from the authorize chain; apply casts it and
        // passes it to createRequest, which ignores it and posts the captured events.
        return refresher.authorize().flatMapRequest(new Function() {
            public ObservableSource createRequest(IAuthAccountManager authAccountManager) {
                return api.postEventBatch(events);
            }

            @Override
            public Object apply(Object o) {
                return createRequest((IAuthAccountManager) o);
            }
        });
    }
}
