/*
 * Disposes an RxJava Disposable only when it is non-null and not yet disposed, so callers can pass
 * unset or already-released handles.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

}
