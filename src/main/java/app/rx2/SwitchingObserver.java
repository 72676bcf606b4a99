/*
 * Implements both scheduling directions for Completable and Single streams. With kind 0 it takes
 * upstream events, keeps any error in value and hands itself to the Scheduler, whose run delivers
 * the error or completion on that thread. MappedSource schedules the kind 1 form as a Runnable,
 * whose run subscribes the stored source so that events then pass straight through. Every dispose
 * branch releases the reference held by this object, and kinds 1 and 2 also release the task in
 * resource.
 */
package app.rx2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One class for three modes set by the constructor: kind 0 delivers terminal events through a
 * Scheduler, while kinds 1 and 2 subscribe to a stored source when run. The atomic reference
 * holds the upstream Disposable.
 */
public final class SwitchingObserver extends AtomicReference implements CompletableObserver, Disposable, Runnable, SingleObserver {
    public final Object downstream;
    /**
     * The value is 0, 1 or 2 and is fixed per constructor; it picks the branch in each switch and
     * decides how downstream and resource are cast.
     */
    public final int kind;
    /**
     * For kinds 1 and 2 this is the source to subscribe; for kind 0 it stays null until onError
     * stores the error to deliver.
     */
    public Object value;
    /**
     * A SequentialDisposable for kinds 1 and 2, disposed along with the upstream; the Scheduler for
     * kind 0.
     */
    public final Object resource;

    public SwitchingObserver(SingleObserver downstream, Single task) {
        super();
        this.kind = 2;
        this.downstream = downstream;
        this.value = task;
        this.resource = new SequentialDisposable();
    }

    public SwitchingObserver(CompletableObserver downstream, Completable task) {
        super();
        this.kind = 1;
        this.downstream = downstream;
        this.value = task;
        this.resource = new SequentialDisposable();
    }

    public SwitchingObserver(CompletableObserver downstream, Scheduler mapper) {
        super();
        this.kind = 0;
        this.downstream = downstream;
        this.resource = mapper;
    }

    @Override
    public boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // For every kind only the reference held by this object is checked, not resource.
                return DisposableHelper.isDisposed((Disposable) get());
            case 1:
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                DisposableHelper.dispose((SequentialDisposable) this.resource);
                return;
            default:
                DisposableHelper.dispose(this);
                DisposableHelper.dispose((SequentialDisposable) this.resource);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                // replace swaps in the scheduled task without disposing the finished upstream; if
                // this object was already disposed, the new task is disposed at once and nothing
                // is delivered.
                DisposableHelper.replace(this, ((Scheduler) this.resource).scheduleDirect(this));
                return;
            default:
                ((CompletableObserver) this.downstream).onComplete();
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // The error is stored before scheduling so that run, on the scheduler's thread,
                // emits onError instead of onComplete.
                this.value = th;
                DisposableHelper.replace(this, ((Scheduler) this.resource).scheduleDirect(this));
                return;
            case 1:
                ((CompletableObserver) this.downstream).onError(th);
                return;
            default:
                ((SingleObserver) this.downstream).onError(th);
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 0:
                // setOnce rejects a second upstream; only the first accepted call passes this
                // object to downstream, which then disposes through it.
                if (DisposableHelper.setOnce(this, d)) {
                    ((CompletableObserver) this.downstream).onSubscribe(this);
                    return;
                }
                return;
            case 1:
                // For kind 1, MappedSource has already given this object to downstream before
                // scheduling it, so it is not passed again.
                DisposableHelper.setOnce(this, d);
                return;
            default:
                DisposableHelper.setOnce(this, d);
                return;
        }
    }

    /**
     * Casts downstream to SingleObserver, which only the kind 2 constructor guarantees.
     */
    @Override
    public void onSuccess(Object t) {
        ((SingleObserver) this.downstream).onSuccess(t);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                CompletableObserver observer = (CompletableObserver) this.downstream;
                Throwable th = (Throwable) this.value;
                if (th != null) {
                    // Clearing value first drops this object's reference to the error before it is
                    // handed on.
                    this.value = null;
                    observer.onError(th);
                    return;
                }
                observer.onComplete();
                return;
            case 1:
                ((Completable) this.value).subscribe(this);
                return;
            default:
                Single source = (Single) this.value;
                // getClass throws NullPointerException for a null source before subscribe is
                // tried.
                source.getClass();
                try {
                    source.subscribe(this);
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable ex) {
                    // Fatal errors are rethrown as they are; any other failure is wrapped in a
                    // NullPointerException that keeps the original as its cause.
                    Exceptions.throwIfFatal(ex);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(ex);
                    throw nullPointerException;
                }
        }
    }
}
