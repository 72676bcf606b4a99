package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import te0.n_2;

import ue0.b_2;

import xe0.a_2;

/**
 * Holds the current disposable atomically so that an error and a dispose cannot both act on it.
 */
public final class AtomicDisposableObserver extends AtomicReference implements b_2 {
    public final n_2 upstream;

    public AtomicDisposableObserver(n_2 observer) {
        this.upstream = observer;
    }

    @Override
    public final boolean a() {
        return a_2.d((b_2) get());
    }

    /**
     * Delivers an error at most once; returns false if already disposed.
     */
    public final boolean tryOnError(Throwable th) {
        Object disposable = get();
        a_2 disposableHelper = a_2.DISPOSED;
        if (disposable == disposableHelper) {
            return false;
        }
        // The swap wins the race only when the previous value was not DISPOSED.
        b_2 andSet = (b_2) getAndSet(disposableHelper);
        if (andSet == disposableHelper) {
            return false;
        }
        try {
            this.upstream.onError(th);
            return true;
        } finally {
            // The old resource is released even if onError throws.
            if (andSet != null) {
                andSet.dispose();
            }
        }
    }

    @Override
    public final void dispose() {
        a_2.b(this);
    }

    @Override // java.lang.Object
    public final String toString() {
        return kh0.n_2.r(AtomicDisposableObserver.class.getSimpleName(), "{", super.toString(), "}");
    }
}
