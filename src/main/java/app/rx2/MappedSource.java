/*
 * Subscribes the wrapped Completable on the given Scheduler. The downstream first receives a kind
 * 1 SwitchingObserver, and then the scheduler runs it, which subscribes the source from the
 * scheduler's thread.
 */
package app.rx2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

public final class MappedSource extends Completable {
    public final Completable source;
    public final Scheduler function;

    public MappedSource(Completable complete, Scheduler errorMapper) {
        this.source = complete;
        this.function = errorMapper;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        SwitchingObserver observer2 = new SwitchingObserver(observer, this.source);
        observer.onSubscribe(observer2);
        Disposable d = function.scheduleDirect(observer2);
        // The scheduled task is stored in the observer's SequentialDisposable so the downstream's
        // dispose also cancels it; replace disposes the task at once if that already happened, and
        // getClass throws for a null slot.
        SequentialDisposable slot = (SequentialDisposable) observer2.resource;
        slot.getClass();
        DisposableHelper.replace(slot, d);
    }
}
