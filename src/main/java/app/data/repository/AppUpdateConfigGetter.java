/*
 * Coroutine body that returns the update configuration to a caller running in a CoroutineScope.
 * invoke builds a fresh copy through create and runs invokeSuspend once with Unit. Nothing in the
 * body suspends, so the config comes straight back from invokeSuspend.
 */
package app.data.repository;

import app.blocking.SeamlessKt;
import app.update2.AppUpdateConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Returns the update config, preferring the repository's in-memory copy and loading through
 * selectConfig only when that copy is absent.
 */
public final class AppUpdateConfigGetter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Each copy that create makes shares this one repository, so the cache read and the load both
    * go through the same object.
    */
   public final RecentSearchWriter repository;

   public AppUpdateConfigGetter(RecentSearchWriter repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AppUpdateConfigGetter(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // A scope that is not a CoroutineScope fails this cast with a ClassCastException.
      return ((AppUpdateConfigGetter)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUpdateConfig config = null;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, it is rethrown here before the cache is read.
      ResultKt.throwOnFailure(result);
      RecentSearchWriter owner = this.repository;
      config = owner.getCache();
      // Null is the only case that starts a load; a non-null cached config is returned with no
      // further check.
      if (config == null) {
         // The string names the load, and selectConfig reads the stored row.
         config = SeamlessKt.seamless("AppUpdateConfigRepository", owner::selectConfig);
      }

      return config;
   }
}
