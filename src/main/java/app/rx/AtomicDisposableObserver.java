/*
 * Links a CompletableObserver to a disposable slot that lives in this AtomicReference itself.
 * tryOnError reports at most one error downstream and disposes whatever resource was stored.
 * dispose works on the same reference through DisposableHelper, so whichever of the two swaps in
 * the DISPOSED marker first wins.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class AtomicDisposableObserver extends AtomicReference implements Disposable {
    public final CompletableObserver upstream;

    public AtomicDisposableObserver(CompletableObserver observer) {
        this.upstream = observer;
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    /**
     * Returns false without signalling if the slot is already DISPOSED. The getAndSet covers the
     * race where another thread disposes between the check and the swap. The finally block
     * disposes the previous resource even if onError throws.
     */
    public final boolean tryOnError(Throwable th) {
        Object disposable = get();
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable == disposableHelper) {
            return false;
        }
        Disposable andSet = (Disposable) getAndSet(disposableHelper);
        if (andSet == disposableHelper) {
            return false;
        }
        try {
            this.upstream.onError(th);
            return true;
        } finally {
            if (andSet != null) {
                andSet.dispose();
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // java.lang.Object
    public final String toString() {
        return AtomicDisposableObserver.class.getSimpleName() + "{" + super.toString() + "}";
    }
}
