/*
 * Coroutine body that saves an AppUpdateConfig. It writes the config into the repository's cache
 * field, then runs a StorageActionLambda built with the repository and config inside
 * AppVersionMapper.transaction on the repository's queries adapter. invoke runs it once on a fresh
 * copy from create that keeps the same repository and config, and it returns Unit without
 * suspending.
 */
package app.data.repository;

import app.database.AppVersionMapper;
import app.json.adapters.AbstractJsonAdapter;
import app.product4.StorageActionLambda;
import app.update2.AppUpdateConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppUpdateConfigSaver extends SuspendLambda implements Function2 {
   public final AppUpdateConfig config;
   public final RecentSearchWriter repository;

   public AppUpdateConfigSaver(RecentSearchWriter repository, AppUpdateConfig config, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.config = config;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AppUpdateConfigSaver(this.repository, this.config, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((AppUpdateConfigSaver)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RecentSearchWriter owner = this.repository;
      // The cache field is set first, so it holds the new config whether or not the transaction
      // that follows succeeds.
      owner.cache = this.config;
      AbstractJsonAdapter queries = owner.queries;
      RecentSearchWriter target = this.repository;
      AppUpdateConfig savedConfig = this.config;
      // The lambda is given the same repository and config objects that this body holds, not
      // copies.
      AppVersionMapper.transaction(queries, new StorageActionLambda(7, target, savedConfig));
      return Unit.INSTANCE;
   }
}
