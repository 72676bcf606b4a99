package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public class SessionManager2 {

    private static SessionManager2 instance;
    private static te0.g_2<ClientSession> cachedSession;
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

    private synchronized void storeCachedSession(te0.g_2<ClientSession> flow) {
        cachedSession = flow;
    }

    /**
     * Picks the request from the stored state: registered clients sign in again, otherwise a valid
     * token is refreshed, otherwise the current state is emitted as is.
     */
    private te0.g_2<ClientSession> restoreSession() {
        if (sessionState.isRegistered()) {
            // An expired token ends the session before the new sign-in, so listeners see the
            // expiration reason first.
            if (sessionState.getToken() != null && sessionState.isExpired()) {
                AccountManagerProvider.getClientSession().endSession(ClientSessionEndReason.SESSION_EXPIRATION);
            }
            return sessionApi.signIn(sessionState.getRefreshToken(), sessionState.getSessionKey(), DeviceInfo.getAndroidId())
                    .i(lf0.e_2.b)
                    .f(se0.b_2.a())
                    .d(new we0.c_2() {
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
                            return te0.g_2.e(sessionState);
                        }
                    }).f(lf0.e_2.b);
        } else if (sessionState.isTokenValid()) {
            return sessionApi.refreshSession(sessionState.getRefreshToken())
                    .i(lf0.e_2.b)
                    .f(se0.b_2.a())
                    .d(new we0.c_2() {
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
                            return te0.g_2.e(sessionState);
                        }
                    }).f(lf0.e_2.b);
        } else {
            return te0.g_2.e(sessionState).f(lf0.e_2.b);
        }
    }

    /**
     * Same branching as restoreSession, but registered clients go through signInAnonymous; used
     * when do-not-track is on.
     */
    private te0.g_2<ClientSession> refreshSession() {
        if (sessionState.isRegistered()) {
            return sessionApi.signInAnonymous(sessionState.getRefreshToken(), sessionState.getSessionKey(), DeviceInfo.getAndroidId())
                    .i(lf0.e_2.b)
                    .f(se0.b_2.a())
                    .d(new we0.c_2() {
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
                            return te0.g_2.e(sessionState);
                        }
                    }).f(lf0.e_2.b);
        } else if (sessionState.isTokenValid()) {
            return sessionApi.refreshSession(sessionState.getRefreshToken())
                    .i(lf0.e_2.b)
                    .f(se0.b_2.a())
                    .d(new we0.c_2() {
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
                            return te0.g_2.e(sessionState);
                        }
                    }).f(lf0.e_2.b);
        } else {
            return te0.g_2.e(sessionState).f(lf0.e_2.b);
        }

    }

    /**
     * Signs in with the given key in place of the stored refresh token; the result is written into
     * the shared session state.
     */
    public te0.g_2<ClientSession> signInWithKey(String apiKey) {
        return sessionApi.refreshSession(apiKey)
                .i(lf0.e_2.b)
                .f(se0.b_2.a())
                .d(new we0.c_2() {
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
                        return te0.g_2.e(sessionState);
                    }
                }).f(lf0.e_2.b);
    }

    /**
     * Refreshes with the stored refresh token whatever the registration state.
     */
    public te0.g_2<ClientSession> signInWithStoredKey() {
        return sessionApi.refreshSession(sessionState.getRefreshToken())
                .i(lf0.e_2.b)
                .f(se0.b_2.a())
                .d(new we0.c_2() {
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
                        return te0.g_2.e(sessionState);
                    }
                }).f(lf0.e_2.b);
    }

    /**
     * Synchronized so concurrent callers share one pending flow instead of each starting its own
     * request.
     */
    public synchronized te0.g_2<ClientSession> getSession() {
        try {
            if (cachedSession != null) {
                return cachedSession;
            }

            // The do-not-track setting chooses between refreshSession and restoreSession.
            if (Ixlera.settings.sdk.getDoNotTrack()) {
                te0.g_2<ClientSession> session = refreshSession();
                ye0.b_2.a(16, "initialCapacity");
                // Wrapping lets later callers reuse the same flow while it is cached.
                cachedSession = new cf0.d_2(session);
            } else {
                te0.g_2<ClientSession> session = restoreSession();
                ye0.b_2.a(16, "initialCapacity");
                cachedSession = new cf0.d_2(session);
            }
            // Only completion clears the cache, so the next call starts a fresh request; an error
            // leaves the cached flow in place.
            cachedSession.g(new te0.i_2() {
                @Override
                public void onSubscribe(ue0.b_2 subscription) {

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
            return te0.g_2.c(ex);
        }
    }

}
