/*
 * Suspend block that writes a given market list through the repository. It holds the repository
 * and the list, and hands the repository's database, together with a storage action built from
 * both, to TransactionRunner.run. It then completes with Unit and never suspends.
 */
package app.repo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.product4.StorageActionLambda;

import persistence.TransactionRunner;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveMarketsCoroutine extends SuspendLambda implements Function2 {

    public final DataRepository owner;
    public final List markets;

    public SaveMarketsCoroutine(DataRepository dataRepository,
    List list,
    Continuation continuation) {
        super(2, continuation);
        this.owner = dataRepository;
        this.markets = list;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The copy bound to the new continuation keeps the same repository and list, so every run
        // writes the same markets.
        return new SaveMarketsCoroutine(owner, markets,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveMarketsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final DataRepository dataRepository = this.owner;
        // The write runs synchronously, and any exception from it propagates out of invokeSuspend.
        TransactionRunner.run(dataRepository.database, new StorageActionLambda(12, dataRepository,this.markets));
        return Unit.INSTANCE;
    }
}
