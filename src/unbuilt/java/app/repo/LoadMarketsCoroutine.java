/*
 * Suspend block that reads the stored market list from the repository and returns it, or throws.
 * The read runs synchronously inside runSafely under the MarketsDatabaseStorage tag, so
 * invokeSuspend returns a value or throws and never returns the suspended marker.
 */
package app.repo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.collections.DispatchFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import errors.MissingMarketsException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.analytics4.AgreementUrlResolver;

public final class LoadMarketsCoroutine extends SuspendLambda implements Function2 {

    public final DataRepository storage;
    public LoadMarketsCoroutine(DataRepository dataRepository, Continuation continuation) {
        super(2, continuation);
        this.storage = dataRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMarketsCoroutine(storage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh copy bound to the given continuation and runs it at once, with
        // Unit as the starting result.
        return ((LoadMarketsCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons;
            coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the block was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(result);
            final List markets = (List) AgreementUrlResolver.runSafely("MarketsDatabaseStorage", new DispatchFunction(this.storage, 28));
            // A null result from runSafely becomes a MissingMarketsException, so callers get
            // either a list or an exception.
            if (markets == null) {
                throw new MissingMarketsException();
            }
            return markets;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Lets a checked exception leave without a throws clause
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
