/*
 * Bridges an AndroidX lifecycle callback to a Kotlin coroutine by holding a suspended continuation
 * and resuming it from onStart. The caller must add this to a lifecycle; the class never adds or
 * removes itself.
 */
package image.loader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Resumes the given continuation with {@code Unit} once the lifecycle reaches ON_START.
 */
public final class StartObserver implements DefaultLifecycleObserver {
    public final Continuation continuation;

    public StartObserver(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
            Result.Companion companion = Result.Companion;
            // The continuation is resumed with Unit itself rather than a failure, so the waiting
            // coroutine continues normally.
            this.continuation.resumeWith(Unit.INSTANCE);
    }
}
