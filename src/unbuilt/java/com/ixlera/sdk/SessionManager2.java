/*
 * Produces the client session as an RxJava stream and shares one in-flight request among callers.
 * getSession picks refreshSession when do-not-track is set and restoreSession otherwise, caches
 * the result with cache(), and drops that cache when the stream completes or fails. Each path runs
 * the network call on the io scheduler, writes the response into the one ClientSession held in
 * sessionState on the Android main thread, emits that same object and moves delivery back to io.
 * signInWithKey and signInWithStoredKey bypass the cache.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

public class SessionManager2 {

    private static SessionManager2 instance;
    /**
     * Static and shared by all callers; set while a request runs and reset to null by the observer
     * added in getSession.
     */
    private static Observable<ClientSession> cachedSession;
    /**
     * Read once when the singleton is built; each flow below mutates and emits this same object
     * rather than a new one.
     */
    private final ClientSession sessionState = AccountManagerProvider.getClientSession();
    private final AuthApi sessionApi = AuthServiceImpl.getInstance();

    public static synchronized SessionManager2 getInstance() {
        if (instance == null) {
            instance = new SessionManager2();
        }
        return instance;
    }

    private SessionManager2() {}

    /**
     * Synchronized on the same monitor as getSession, so a clear fired from the io thread waits
     * until a running getSession has returned.
     */
    private synchronized void storeCachedSession(Observable<ClientSession> flow) {
        cachedSession = flow;
    }

    /**
     * Chooses by stored state: a registered session signs in with API key, session key and Android
     * id; an unregistered one with a valid token refreshes by API key; otherwise the current state
     * is emitted with no request.
     */
    private Observable<ClientSession> restoreSession() {
        if (sessionState.isRegistered()) {
            // An expired token ends the session with reason SESSION_EXPIRATION before sign-in
            // starts; with no token this is skipped.
            if (sessionState.getToken() != null && sessionState.isExpired()) {
                AccountManagerProvider.getClientSession().endSession(ClientSessionEndReason.SESSION_EXPIRATION);
            }
            // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread)
            // makes saveSession run on the main thread.
            return sessionApi.signIn(sessionState.getApiKey(), sessionState.getSessionKey(), DeviceInfo.getAndroidId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) {
                            SessionToken sessionToken = (SessionToken) o;
                            // Registration is checked again when the response arrives, so a
                            // session that stopped being registered meanwhile is not overwritten.
                            if (sessionState.isRegistered()) {
                                sessionState.saveSession(
                                        sessionToken.getAuthToken(),
                                        sessionToken.getExpirationTime(),
                                        sessionToken.getRealm(),
                                        sessionToken.getOrigin(),
                                        sessionToken.getCustomId(),
                                        sessionToken.getClientId()
                                );
                            }
                            return Observable.just(sessionState);
                        }
                    }).observeOn(Schedulers.io());
        } else if (sessionState.isTokenValid()) {
            // Refreshes by API key only; session key and Android id are not sent on this path.
            return sessionApi.refreshSession(sessionState.getApiKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) {
                            SignInResponse signInResponse = (SignInResponse) o;
                            // The stored token decides, not the response: with no stored token
                            // each field is cleared and expiration set to 0, otherwise the
                            // response fields are saved.
                            if (sessionState.getToken() == null) {
                                sessionState.saveSession(null, 0L, null, null, null, null);
                            } else {
                                sessionState.saveSession(
                                        signInResponse.getAuthToken(),
                                        signInResponse.getExpirationTime(),
                                        signInResponse.getRealm(),
                                        signInResponse.getOrigin(),
                                        signInResponse.getCustomId(),
                                        signInResponse.getClientId()
                                );
                            }
                            return Observable.just(sessionState);
                        }
                    }).observeOn(Schedulers.io());
        } else {
            // No request is made; observeOn(io) keeps delivery on the same kind of thread as the
            // network branches.
            return Observable.just(sessionState).observeOn(Schedulers.io());
        }
    }

    /**
     * Same branches as restoreSession, except that a registered session uses signInAnonymous and
     * no expiry check runs first.
     */
    private Observable<ClientSession> refreshSession() {
        if (sessionState.isRegistered()) {
            return sessionApi.signInAnonymous(sessionState.getApiKey(), sessionState.getSessionKey(), DeviceInfo.getAndroidId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) {
                            SessionToken sessionToken = (SessionToken) o;
                            if (sessionState.isRegistered()) {
                                sessionState.saveSession(
                                        sessionToken.getAuthToken(),
                                        sessionToken.getExpirationTime(),
                                        sessionToken.getRealm(),
                                        sessionToken.getOrigin(),
                                        sessionToken.getCustomId(),
                                        sessionToken.getClientId()
                                );
                            }
                            return Observable.just(sessionState);
                        }
                    }).observeOn(Schedulers.io());
        } else if (sessionState.isTokenValid()) {
            return sessionApi.refreshSession(sessionState.getApiKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) {
                            SignInResponse signInResponse = (SignInResponse) o;
                            if (sessionState.getToken() == null) {
                                sessionState.saveSession(null, 0L, null, null, null, null);
                            } else {
                                sessionState.saveSession(
                                        signInResponse.getAuthToken(),
                                        signInResponse.getExpirationTime(),
                                        signInResponse.getRealm(),
                                        signInResponse.getOrigin(),
                                        signInResponse.getCustomId(),
                                        signInResponse.getClientId()
                                );
                            }
                            return Observable.just(sessionState);
                        }
                    }).observeOn(Schedulers.io());
        } else {
            return Observable.just(sessionState).observeOn(Schedulers.io());
        }

    }

    /**
     * Signs in with the given key without touching the cache, so calling it while getSession is
     * running starts a second request.
     */
    public Observable<ClientSession> signInWithKey(String apiKey) {
        return sessionApi.refreshSession(apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        SignInResponse signInResponse = (SignInResponse) o;
                        // As in restoreSession, the stored token rather than the response decides
                        // whether the response is saved or each field is cleared.
                        if (sessionState.getToken() == null) {
                            sessionState.saveSession(null, 0L, null, null, null, null);
                        } else {
                            sessionState.saveSession(
                                    signInResponse.getAuthToken(),
                                    signInResponse.getExpirationTime(),
                                    signInResponse.getRealm(),
                                    signInResponse.getOrigin(),
                                    signInResponse.getCustomId(),
                                    signInResponse.getClientId()
                            );
                        }
                        return Observable.just(sessionState);
                    }
                }).observeOn(Schedulers.io());
    }

    /**
     * Same as signInWithKey but with the API key already held in sessionState, read when this
     * method is called.
     */
    public Observable<ClientSession> signInWithStoredKey() {
        return sessionApi.refreshSession(sessionState.getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        SignInResponse signInResponse = (SignInResponse) o;
                        if (sessionState.getToken() == null) {
                            sessionState.saveSession(null, 0L, null, null, null, null);
                        } else {
                            sessionState.saveSession(
                                    signInResponse.getAuthToken(),
                                    signInResponse.getExpirationTime(),
                                    signInResponse.getRealm(),
                                    signInResponse.getOrigin(),
                                    signInResponse.getCustomId(),
                                    signInResponse.getClientId()
                            );
                        }
                        return Observable.just(sessionState);
                    }
                }).observeOn(Schedulers.io());
    }

    /**
     * Callers arriving while a request runs get the same cached stream, so one request reaches the
     * server and all of them receive its replayed result.
     */
    public synchronized Observable<ClientSession> getSession() {
        try {
            if (cachedSession != null) {
                return cachedSession;
            }

            // Read only when nothing is cached, so a change to do-not-track takes effect on the
            // next fresh request.
            if (Ixlera.settings.sdk.getDoNotTrack()) {
                Observable<ClientSession> session = refreshSession();
                // cache() subscribes upstream only on its first subscriber, the observer added
                // below, so the request starts here even if the caller never subscribes.
                cachedSession = session.cache();
            } else {
                Observable<ClientSession> session = restoreSession();
                cachedSession = session.cache();
            }
            // Completion or an error clears the cache, so the next call starts a fresh request.
            cachedSession.subscribe(new Observer<ClientSession>() {
                @Override
                public void onSubscribe(Disposable subscription) {

                }

                @Override
                public void onNext(ClientSession clientSession) {

                }

                @Override
                public void onError(Throwable throwable) {
                    storeCachedSession(null);
                }

                @Override
                public void onComplete() {
                    storeCachedSession(null);
                }
            });
            // Returns the stream itself, so a caller holding it after the cache is cleared still
            // gets the replayed session.
            return cachedSession;
        } catch (Exception ex) {
            // An exception while building the stream, such as from the settings lookup or
            // DeviceInfo.getAndroidId, comes back as an error stream instead of being thrown.
            return Observable.error(ex);
        }
    }

}
