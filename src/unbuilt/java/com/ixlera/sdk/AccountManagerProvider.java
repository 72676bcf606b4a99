package com.ixlera.sdk;

/**
 * Hands out the one client session of the SDK under the roles its callers use it in: the session,
 * its account data and its token storage are all the same ClientSession object.
 */
public final class AccountManagerProvider {

    private AccountManagerProvider() {
    }

    public static ClientSession getInstance() {
        return (ClientSession) ClientSession.getInstance();
    }

    public static ClientSession getClientSession() {
        return getInstance();
    }

    public static ClientSession getAccountManager() {
        return getInstance();
    }

    public static SessionStorage getSessionStorage() {
        return getInstance();
    }
}
