/*
 * Coroutine body that stores a given ApplicationStats in two places: first in the SettingsCache's
 * in-memory slot, then in the database through insertOrReplace. It finishes in one step and
 * returns Unit. invoke runs it on a fresh copy from create that keeps the same repository and
 * stats.
 */
package app.data.repository;

import app.database.ApplicationStatsItemQueries;
import app.stats.ApplicationStats;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplicationStatsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SettingsCache repository;
   /**
    * The value to save; create passes it unchanged to each new copy.
    */
   public final ApplicationStats stats;

   public ApplicationStatsSaver(SettingsCache repository, ApplicationStats stats, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.stats = stats;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ApplicationStatsSaver(this.repository, this.stats, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ApplicationStatsSaver)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      SettingsCache owner = this.repository;
      // The cache is set before the database write, so if insertOrReplace throws, the cache
      // already holds the new stats but the row does not.
      owner.setCachedSettings(this.stats);
      ApplicationStatsItemQueries queries = owner.getQueries();
      ApplicationStats savedStats = this.stats;
      // Selector 8's stats-saving action: the one row is written over.
      queries.insertOrReplace(savedStats);
      return Unit.INSTANCE;
   }
}
