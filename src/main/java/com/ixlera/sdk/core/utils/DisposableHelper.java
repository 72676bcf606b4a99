/*
 * Disposes an RxJava Disposable only when it is non-null and not yet disposed.
 */
package com.ixlera.sdk.core.utils;

import io.reactivex.rxjava3.disposables.Disposable;


public final class DisposableHelper {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
