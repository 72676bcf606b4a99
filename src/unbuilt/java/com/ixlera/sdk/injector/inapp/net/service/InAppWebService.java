/*
 * Singleton implementation of the in-app network calls, built on RefreshingApiHolder with the
 * shared SDK config and the InAppApi type. Each method subscribes to the inherited refresher's
 * getSession() and uses flatMap to issue the matching request on the inherited api field once a
 * session value arrives. No request is sent before a session emits, and a session error ends the
 * stream without calling the endpoint. The session value itself is ignored; requests take only the
 * caller's arguments.
 */
package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.SdkConfigImpl;
import com.ixlera.sdk.SessionStorage;
import com.ixlera.sdk.ClientSession;
import com.ixlera.sdk.injector.inapp.net.InAppApi;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.CheckGlobalControlGroup;
import com.ixlera.sdk.RefreshingApiHolder;

import java.util.List;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class InAppWebService extends RefreshingApiHolder<InAppApi> implements IInAppWebService {

    /**
     * Set on the first getInstance call and then returned to every later caller.
     */
    private static IInAppWebService instance;

    /**
     * Private, so instances come only from getInstance; the base constructor receives the shared
     * SDK config and the InAppApi interface type.
     */
    private InAppWebService() {
        super(SdkConfigImpl.getInstance(), null, InAppApi.class);
    }

    public static IInAppWebService getInstance() {
        if (instance == null) {
            instance = new InAppWebService();
        }
        return instance;
    }

    @Override
    public Observable<CheckAbxAndSegment> checkAbxAndSegments(final CheckAbxAndSegmentPayload payload) {
        // flatMap sends one request per session emission; payload is final so the anonymous
        // function can capture it.
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<CheckAbxAndSegment>>() {

            @Override
            public ObservableSource<CheckAbxAndSegment> apply(ClientSession session) {
                return api.checkAbxAndSegments(payload);
            }
        });
    }

    @Override
    public Observable<CheckGlobalControlGroup> checkGlobalControlGroup(final List<String> shardIds) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<CheckGlobalControlGroup>>() {

            @Override
            public ObservableSource<CheckGlobalControlGroup> apply(ClientSession session) {
                return api.checkGlobalControlGroup(shardIds);
            }
        });
    }

    @Override
    public Observable<DefinitionSegments> getDefinitions() {
        return refresher.getSession().flatMap(new Function<SessionStorage, ObservableSource<DefinitionSegments>>() {

            @Override
            public ObservableSource<DefinitionSegments> apply(SessionStorage session) {
                // Takes no arguments, so every session emission triggers the same definitions
                // request.
                return api.getDefinitions();
            }
        });
    }

    @Override
    public Observable<RenderJinja> renderJinjaOrForceCheckSegment(final Boolean forceCheckSegment, final RenderJinjaOrCheckSegmentPayload payload) {
        return refresher.getSession().flatMap(new Function<ClientSession, ObservableSource<RenderJinja>>() {

            @Override
            public ObservableSource<RenderJinja> apply(ClientSession session) {
                // Both arguments are forwarded unchanged; forceCheckSegment is a Boolean wrapper
                // and is not checked for null at this layer.
                return api.renderJinjaOrForceCheckSegment(forceCheckSegment, payload);
            }
        });
    }


}
