/*
 * Runs an optional completion callback when the captured photo entity is present and marked
 * animated and config.count() is 0. create builds a fresh instance with the same three captured
 * values and a new continuation. invoke runs that instance's body at once with Unit.
 */
package app.gallery.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lazy2.t_2;

import scroll.ScrollConfig;

import yi0.d0_2;

public final class CompletionCallbackCoroutine extends vf0.j_2 implements Function2 {
    public final ScrollConfig config;
    public final Function0 onComplete;
    public final PhotoComponentViewEntity target;

    public CompletionCallbackCoroutine(PhotoComponentViewEntity photoComponentViewEntity, ScrollConfig scrollConfig, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.target = photoComponentViewEntity;
        this.config = scrollConfig;
        this.onComplete = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored, so only the continuation differs between instances.
        return new CompletionCallbackCoroutine(target, config, onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompletionCallbackCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        uf0.a_2 coroutineSingletons = uf0.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        PhotoComponentViewEntity photoComponentViewEntity = target;
        // The checks short-circuit from left to right, so count() is only called for a non-null,
        // animated entity. Example: animated with a count of 0 runs the callback, while a count of
        // 1 or animated false does nothing.
        if (photoComponentViewEntity != null && photoComponentViewEntity.animated && config.count() == 0) {
            Function0 function0 = onComplete;
            if (function0 == null) {
                return Unit.INSTANCE;
            }
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
