/*
 * Kotlin suspend lambda of two arguments that reads the owner's current selected configs as a Set.
 * create makes a fresh instance bound to the same owner and stores its first argument in upstream.
 * invoke runs that fresh instance's invokeSuspend directly with Unit. The body calls no suspending
 * function, so it returns its result on the first call.
 */
package app.home.promo;

import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ObserveCoroutine extends SuspendLambda implements Function2 {
    public Object upstream;
    public final ProductCarouselViewModel owner;

    public ObserveCoroutine(ProductCarouselViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ObserveCoroutine coroutine = new ObserveCoroutine(owner, continuation);
        coroutine.upstream = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((ObserveCoroutine) create(o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductCarouselViewModel owner = this.owner;
        Object value;
        // Reads the current selection; any failure falls back to an empty set.
        try {
            // The cast sits inside the try, so a thrown error or a value that is not a Set becomes
            // a Result failure and then the empty set. A null value also yields the empty set.
            value = (Set) owner.productCarouselTracker.store.selection.state.selectedConfigs.getValue();
        } catch (Throwable e) {
            value = ResultKt.createFailure(e);
        }
        Set set = (Set) (value instanceof Result.Failure ? null : value);
        return set == null ? EmptySet.INSTANCE : set;
    }
}
