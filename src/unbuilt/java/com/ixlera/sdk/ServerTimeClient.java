/*
 * Lazily created singleton that fetches the server time once a session is available. Each session
 * emitted by the refresher is mapped to a getServerTime call on ServerTimeWebApi. The session
 * value is not read; it only gates the request.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class ServerTimeClient extends RefreshingApiHolder<ServerTimeWebApi> implements ServerTimeApi {

    private static ServerTimeApi instance;

    private ServerTimeClient() {
        super(SdkConfiguration2.getInstance(), null, ServerTimeWebApi.class);
    }

    public static ServerTimeApi getInstance() {
        if (instance == null) {
            instance = new ServerTimeClient();
        }
        return instance;
    }

    @Override
    public Observable<ServerTimeResponse> getServerTime() {
        return refresher.getSession().flatMap(
                new Function() {
                    public ObservableSource fetch(SessionStorage session) {
                        return api.getServerTime();
                    }

                    @Override
                    public Object apply(Object o) {
                        return fetch((SessionStorage) o);
                    }
                });
    }
}
