/*
 * Fetches the server time through ServerTimeApi after the shared token refresher has emitted.
 * getInstance lazily makes the single instance, which is built with ServiceConfig and no extra
 * interceptors.
 */
package com.ixlera.sdk.core.net.service.time;

import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.api.ServerTimeApi;
import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;
import com.ixlera.sdk.core.net.service.BaseSessionService;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;

public class TimeWebService extends BaseSessionService<ServerTimeApi> implements ITimeWebService {
    private static ITimeWebService instance;

    public static ITimeWebService getInstance() {
        if (instance == null) {
            instance = new TimeWebService();
        }
        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private TimeWebService() {
        super(ServiceConfig.getInstance(), null, ServerTimeApi.class);
    }

    @Override
    public Observable<ServerTimeResponse> getServerTime() {
        // The value the refresher emits is only cast and then ignored; each emission triggers one
        // getServerTime request.
        return refresher.refreshToken().flatMap(new Function() {
            public ObservableSource map(IAuthAccountManager authAccountManager) {
                return api.getServerTime();
            }

            @Override
            public Object apply(Object o) {
                return map((IAuthAccountManager) o);
            }
        });
    }
}
