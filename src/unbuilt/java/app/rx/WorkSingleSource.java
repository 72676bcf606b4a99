/*
 * Reactive source that wraps each subscriber in an AtomicDisposableObserver, hands the wrapper to
 * the subscriber first, then passes it to the processor.
 */
package app.rx;

import androidx.work.impl.c_2;

import bb.d_2;

import app.range.k_2;

import te0.m_2;
import te0.n_2;

public final class WorkSingleSource extends m_2 {
    public final c_2 processor;

    public WorkSingleSource(c_2 processor) {
        this.processor = processor;
    }

    @Override
    public final void b(n_2 observer) {
        AtomicDisposableObserver parent = new AtomicDisposableObserver(observer);
        observer.onSubscribe(parent);
        try {
            // If this throws, the error goes to the observer at most once. When the parent is
            // already disposed or has already errored, the error is passed to d_2.A instead.
            processor.f(parent);
        } catch (Throwable th) {
            k_2.l(th);
            if (!parent.tryOnError(th)) {
                d_2.A(th);
            }
        }
    }
}
