package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

public class SessionManager2 {

    private static SessionManager2 instance;
    private static Observable<ClientSession> cachedSession;
    /**
     * Shared with AccountManagerProvider, so saveSession calls here change the same object other
     * callers read.
     */
    private final ClientSession sessionState = AccountManagerProvider.getClientSession();
    private final AuthApi sessionApi = AuthServiceImpl.getInstance();

    public static SessionManager2 getInstance() {
        if (instance == null) {
            instance = new SessionManager2();
        }
        return instance;
    }

    private SessionManager2() {}

    private synchronized void storeCachedSession(Observable<ClientSession> flow) {
        cachedSession = flow;
    }

    /**
     * Picks the request from the stored state: registered clients sign in again, otherwise a valid
     * token is refreshed, otherwise the current state is emitted as is.
     */
    private Observable<ClientSession> restoreSession() {
        if (sessionState.isRegistered()) {
            // An expired token ends the session before the new sign-in, so listeners see the
            // expiration reason first.
            if (sessionState.getToken() != null && sessionState.isExpired()) {
                AccountManagerProvider.getClientSession().endSession(ClientSessionEndReason.SESSION_EXPIRATION);
            }
            return sessionApi.signIn(sessionState.getRefreshToken(), sessionState.getSessionKey(), DeviceInfo.getAndroidId())
                    .i(lf0.e_2.b)
                    .f(se0.b_2.a())
                    .d(new Function() {
                        @Override
                        public Object apply(Object o) {
                            SessionToken sessionToken = (SessionToken) o;
                            // Registration is checked again on arrival because the state may have
                            // changed while the request was in flight.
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
                            return Observable.e(sessionState);
                        }
                    }).f(lf0.e_2.b);
        } else if (sessionState.isTokenValid()) {
            return sessionApi.refreshSession(sessionState.getRefreshToken())
                    .i(lf0.e_2.b)
                    .f(se0.b_2.a())
                    .d(new Function() {
                        @Override
                        public Object apply(Object o) {
                            SignInResponse signInResponse = (SignInResponse) o;
                            // A null current token means the session was cleared meanwhile; the
                            // fields are reset instead of taking the response.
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
                            return Observable.e(sessionState);
                        }
                    }).f(lf0.e_2.b);
        } else {
            return Observable.e(sessionState).f(lf0.e_2.b);
        }
    }

    /**
     * Same branching as restoreSession, but registered clients go through signInAnonymous; used
     * when do-not-track is on.
     */
    private Observable<ClientSession> refreshSession() {
        if (sessionState.isRegistered()) {
            return sessionApi.signInAnonymous(sessionState.getRefreshToken(), sessionState.getSessionKey(), DeviceInfo.getAndroidId())
                    .i(lf0.e_2.b)
                    .f(se0.b_2.a())
                    .d(new Function() {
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
                            return Observable.e(sessionState);
                        }
                    }).f(lf0.e_2.b);
        } else if (sessionState.isTokenValid()) {
            return sessionApi.refreshSession(sessionState.getRefreshToken())
                    .i(lf0.e_2.b)
                    .f(se0.b_2.a())
                    .d(new Function() {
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
                            return Observable.e(sessionState);
                        }
                    }).f(lf0.e_2.b);
        } else {
            return Observable.e(sessionState).f(lf0.e_2.b);
        }

    }

    /**
     * Signs in with the given key in place of the stored refresh token; the result is written into
     * the shared session state.
     */
    public Observable<ClientSession> signInWithKey(String apiKey) {
        return sessionApi.refreshSession(apiKey)
                .i(lf0.e_2.b)
                .f(se0.b_2.a())
                .d(new Function() {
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
                        return Observable.e(sessionState);
                    }
                }).f(lf0.e_2.b);
    }

    /**
     * Refreshes with the stored refresh token whatever the registration state.
     */
    public Observable<ClientSession> signInWithStoredKey() {
        return sessionApi.refreshSession(sessionState.getRefreshToken())
                .i(lf0.e_2.b)
                .f(se0.b_2.a())
                .d(new Function() {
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
                        return Observable.e(sessionState);
                    }
                }).f(lf0.e_2.b);
    }

    /**
     * Synchronized so concurrent callers share one pending flow instead of each starting its own
     * request.
     */
    public synchronized Observable<ClientSession> getSession() {
        try {
            if (cachedSession != null) {
                return cachedSession;
            }

            // The do-not-track setting chooses between refreshSession and restoreSession.
            if (Ixlera.settings.sdk.getDoNotTrack()) {
                Observable<ClientSession> session = refreshSession();
                ye0.b_2.a(16, "initialCapacity");
                // Wrapping lets later callers reuse the same flow while it is cached.
                cachedSession = new cf0.d_2(session);
            } else {
                Observable<ClientSession> session = restoreSession();
                ye0.b_2.a(16, "initialCapacity");
                cachedSession = new cf0.d_2(session);
            }
            // Only completion clears the cache, so the next call starts a fresh request; an error
            // leaves the cached flow in place.
            cachedSession.g(new te0.i_2() {
                @Override
                public void onSubscribe(Disposable subscription) {

                }

                @Override
                public void onNext(Object clientSession) {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {
                    storeCachedSession(null);
                }
            });
            return cachedSession;
        } catch (Exception ex) {
            return Observable.c(ex);
        }
    }

}
