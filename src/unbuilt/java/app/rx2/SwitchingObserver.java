package app.rx2;

import app.range.AdvertiserIdMapper;

import app.util3.Completion;
import app.util3.CompletionObserver;
import app.util3.TaskScheduler;
import app.util3.ValueObserver;
import app.util3.ValueSource;

import java.util.concurrent.atomic.AtomicReference;

import release.Releasable;
import release.ReleaseSlot;

import releaseops.ReleaseState;

/**
 * One class for three modes set by the constructor: kind 0 delivers terminal events through a
 * TaskScheduler, while kinds 1 and 2 subscribe to a stored source when run. The atomic reference
 * holds the upstream Releasable.
 */
public final class SwitchingObserver extends AtomicReference implements CompletionObserver, Releasable, Runnable, ValueObserver {
    public final Object downstream;
    public final int kind;
    /**
     * Kind 0: the pending error, or null for completion. Kinds 1 and 2: the source subscribed in
     * run.
     */
    public Object value;
    /**
     * A ReleaseSlot for kinds 1 and 2, disposed along with the upstream; the TaskScheduler for
     * kind 0.
     */
    public final Object resource;

    public SwitchingObserver(ValueObserver downstream, ValueSource task) {
        super();
        this.kind = 2;
        this.downstream = downstream;
        this.value = task;
        this.resource = new ReleaseSlot(1);
    }

    public SwitchingObserver(CompletionObserver downstream, Completion task) {
        super();
        this.kind = 1;
        this.downstream = downstream;
        this.value = task;
        this.resource = new ReleaseSlot(1);
    }

    public SwitchingObserver(CompletionObserver downstream, TaskScheduler mapper) {
        super();
        this.kind = 0;
        this.downstream = downstream;
        this.resource = mapper;
    }

    @Override
    public boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return ReleaseState.isDisposed((Releasable) get());
            case 1:
                return ReleaseState.isDisposed((Releasable) get());
            default:
                return ReleaseState.isDisposed((Releasable) get());
        }
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                ReleaseState.dispose(this);
                return;
            case 1:
                ReleaseState.dispose(this);
                // Also disposes the slot, so whatever it holds is released along with the
                // upstream.
                ReleaseState.dispose((ReleaseSlot) this.resource);
                return;
            default:
                ReleaseState.dispose(this);
                ReleaseState.dispose((ReleaseSlot) this.resource);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                // Delivery is deferred to the scheduler, and the returned handle is kept in this
                // reference so dispose reaches it; run signals downstream there.
                ReleaseState.replace(this, ((TaskScheduler) this.resource).scheduleDirect(this));
                return;
            default:
                ((CompletionObserver) this.downstream).onComplete();
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // Stored before scheduling so run can tell an error from completion.
                this.value = th;
                ReleaseState.replace(this, ((TaskScheduler) this.resource).scheduleDirect(this));
                return;
            case 1:
                ((CompletionObserver) this.downstream).onError(th);
                return;
            default:
                ((ValueObserver) this.downstream).onError(th);
                return;
        }
    }

    @Override
    public void onSubscribe(Releasable d) {
        switch (this.kind) {
            case 0:
                // Only kind 0 passes itself downstream, and only on the first subscription. For
                // kinds 1 and 2 the creator does that, as MappedSource does.
                if (ReleaseState.setOnce(this, d)) {
                    ((CompletionObserver) this.downstream).onSubscribe(this);
                    return;
                }
                return;
            case 1:
                ReleaseState.setOnce(this, d);
                return;
            default:
                ReleaseState.setOnce(this, d);
                return;
        }
    }

    /**
     * Casts downstream to ValueObserver, which only the kind 2 constructor guarantees.
     */
    @Override
    public void onSuccess(Object t) {
        ((ValueObserver) this.downstream).onSuccess(t);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                CompletionObserver observer = (CompletionObserver) this.downstream;
                Throwable th = (Throwable) this.value;
                if (th != null) {
                    // Cleared before signalling so this observer no longer holds the error.
                    this.value = null;
                    observer.onError(th);
                    return;
                }
                observer.onComplete();
                return;
            case 1:
                ((Completion) this.value).subscribe(this);
                return;
            default:
                ValueSource source = (ValueSource) this.value;
                // Throws NullPointerException at once if no source was stored.
                source.getClass();
                // A NullPointerException passes through unchanged; any other failure is wrapped in
                // one, keeping the cause.
                try {
                    source.subscribe(this);
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th2) {
                    AdvertiserIdMapper.throwIfFatal(th2);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(th2);
                    throw nullPointerException;
                }
        }
    }
}
