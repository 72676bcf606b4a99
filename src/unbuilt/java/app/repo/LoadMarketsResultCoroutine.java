/*
 * Suspend block that reads the stored market list and wraps the outcome in a Result instead of
 * throwing. The read goes through runSafely under the MarketsDatabaseStorage tag. Any exception
 * from that read becomes a failure value, and the call returns without suspending.
 */
package app.repo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.lazy2.Result;
import kotlin.ResultKt;

import app.collections.DispatchFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.analytics4.AgreementUrlResolver;

public final class LoadMarketsResultCoroutine extends SuspendLambda implements Function2 {

    public Object scope;
    public final DataRepository owner;

    public LoadMarketsResultCoroutine(DataRepository dataRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = dataRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final LoadMarketsResultCoroutine obj2 = new LoadMarketsResultCoroutine(this.owner, continuation);
        obj2.scope = obj;
        return obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadMarketsResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object marketResults;
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result still throws here, outside the try, so only errors from the read
        // itself are turned into a failure Result.
        ResultKt.throwOnFailure(result);
        final DataRepository dataRepository = this.owner;
        try {
            Result.Companion companion = Result.companion;
            // Unlike LoadMarketsCoroutine, a null list is not rejected; it passes through as the
            // success value.
            marketResults = (List) AgreementUrlResolver.runSafely("MarketsDatabaseStorage", new DispatchFunction(dataRepository, 28));
        } catch (Throwable failure) {
            Result.Companion companion = Result.companion;
            // createFailure wraps the throwable so the Result built below reads as a failure.
            marketResults = ResultKt.createFailure(failure);
        }
        return new Result<>(marketResults);
    }
}
