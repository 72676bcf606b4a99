/*
 * Completable that subscribes to its source on a Scheduler. subscribeActual wraps the downstream
 * and the source in a SwitchingObserver, hands that observer to the downstream, then schedules it
 * as a task and stores the task in the observer's SequentialDisposable.
 */
package app.rx;

import app.rx2.SwitchingObserver;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

public final class TransformingSource extends Completable {
    public final Completable source;
    public final Scheduler transformer;

    public TransformingSource(Completable source, Scheduler transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        SwitchingObserver parent = new SwitchingObserver(observer, source);
        // onSubscribe runs before scheduling, so the downstream can dispose early. If that
        // happens, replace sees a DISPOSED slot and disposes the newly scheduled task.
        observer.onSubscribe(parent);
        Disposable disposable = transformer.scheduleDirect(parent);
        SequentialDisposable sequential = (SequentialDisposable) parent.resource;
        DisposableHelper.replace(sequential, disposable);
    }
}
