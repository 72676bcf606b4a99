package app.data.repository;

import app.analytics4.AgreementUrlResolver;
import app.collections.DispatchFunction;
import app.stats.ApplicationStats;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Returns application stats from the cached settings, or through getOrLoad when none are cached.
 */
public final class ApplicationStatsLoader extends SuspendLambda implements Function2 {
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
      ResultKt.throwOnFailure(result);
      SettingsCache owner = this.repository;
      cached = owner.cachedSettings;
      ApplicationStats stats = cached;
      // Only null triggers loading; any cached object is returned unchanged.
      if (cached == null) {
         // The key string and selector 22 pick the loader used for the stats.
         stats = (ApplicationStats)AgreementUrlResolver.getOrLoad("ApplicationStatsRepository", new DispatchFunction(owner, 22));
      }

      return stats;
   }
}
