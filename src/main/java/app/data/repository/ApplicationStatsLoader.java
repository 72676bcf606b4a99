/*
 * Coroutine body that yields ApplicationStats from the SettingsCache. It returns the cached
 * settings value when there is one, and otherwise uses seamless with selectStats. invoke casts the
 * scope, builds a fresh copy with create and runs invokeSuspend once with Unit; nothing in the
 * body suspends.
 */
package app.data.repository;

import app.blocking.SeamlessKt;
import app.stats.ApplicationStats;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplicationStatsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SettingsCache repository;

   public ApplicationStatsLoader(SettingsCache repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ApplicationStatsLoader(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ApplicationStatsLoader)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ApplicationStats cached = null;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown here, so the cache is never read after a failure.
      ResultKt.throwOnFailure(result);
      SettingsCache owner = this.repository;
      cached = owner.getCachedSettings();
      // Starts as the cached value, so the branch below replaces it only when the cache holds
      // null.
      ApplicationStats stats = cached;
      if (cached == null) {
         // The load is named after the repository; selectStats reads the stored row (selector 22).
         stats = SeamlessKt.seamless("ApplicationStatsRepository", owner::selectStats);
      }

      return stats;
   }
}
