/*
 * Abstract session entry point whose lazily created, unsynchronized singleton is a
 * KeyStoreCipherProvider; subclasses expose callbacks, activity state and the session.
 */
package com.ixlera.sdk;

public abstract class SessionManager {
    private static SessionManager instance;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new KeyStoreCipherProvider();
        }

        return instance;
    }

    public abstract void addCallback(Callback callback);

    public abstract boolean isActive();

    public abstract StringResolver getSession();
}
