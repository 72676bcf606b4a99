/*
 * Coroutine body that empties both the cached list and the stored table. It sets the repository's
 * items to the shared empty list, runs a DELETE through the driver taken from the queries
 * adapter's statementCache, and then notifies the queries registered under the same identifier.
 * Unlike the other clearers, it returns what prepare returned rather than Unit.
 */
package app.data.repository;

import app.database.driver.AndroidSqliteDriver;
import app.json.adapters.AbstractJsonAdapter;
import app.splash.DefinitionLambda;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SoftUpdateMarketClearer extends SuspendLambda implements Function2 {
   public final RecentSearchesCache repository;

   public SoftUpdateMarketClearer(RecentSearchesCache repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SoftUpdateMarketClearer(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SoftUpdateMarketClearer)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RecentSearchesCache owner = this.repository;
      EmptyList emptyItems = EmptyList.INSTANCE;
      // EmptyList.INSTANCE is read-only, so later code must replace items rather than add to this
      // list.
      owner.items = (List)emptyItems;
      AbstractJsonAdapter queries = owner.queries;
      // statementCache must hold an AndroidSqliteDriver; any other type fails this cast with
      // ClassCastException.
      AndroidSqliteDriver driver = (AndroidSqliteDriver)queries.statementCache;
      Object deleteResult = driver.prepare(1534725150, "DELETE FROM SQLAppUpdateMarketItem", null);
      // This uses the same identifier as the prepare call above, so the notification matches that
      // statement.
      queries.notifyQueries(1534725150, new DefinitionLambda(13));
      return deleteResult;
   }
}
