/*
 * Pairs a completion observer with a disposable state that is held in the atomic reference and
 * managed through ReleaseState.
 */
package app.rx2;

import app.util3.CompletionEmitter;
import app.util3.CompletionObserver;

import java.util.concurrent.atomic.AtomicReference;

import release.Releasable;

import releaseops.ReleaseState;

import kh0.signature.HashCombiner;

public final class EventCallback extends AtomicReference implements CompletionEmitter, Releasable {
    public final CompletionObserver downstream;

    public EventCallback(CompletionObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public boolean isDisposed() {
        return ReleaseState.isDisposed((Releasable) get());
    }

    @Override
    public void dispose() {
        ReleaseState.dispose(this);
    }

    @Override
    public String toString() {
        // super.toString prints the reference currently held.
        return HashCombiner.concat(EventCallback.class.getSimpleName(), "{", super.toString(), "}");
    }
}
