package com.ixlera.sdk;

public final class DisposableUtils {
    /**
     * A null or already-disposed handle is left alone, so repeated calls are harmless.
     */
    public static void dispose(ue0.b_2 disposable) {
        if (disposable != null && !disposable.a()){
            disposable.dispose();
        }
    }

}
