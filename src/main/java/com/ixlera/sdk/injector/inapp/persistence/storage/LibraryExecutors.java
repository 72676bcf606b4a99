package com.ixlera.sdk.injector.inapp.persistence.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's background executors: one thread for database work, a small pool for network calls.
 */
public final class LibraryExecutors {

    private static LibraryExecutors instance;

    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor networkIO = Executors.newFixedThreadPool(3);

    private LibraryExecutors() {
    }

    public static synchronized LibraryExecutors getInstance() {
        if (instance == null) {
            instance = new LibraryExecutors();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }
}
