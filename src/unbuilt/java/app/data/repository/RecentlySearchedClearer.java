package app.data.repository;

import app.database.driver.StatementCache2;
import app.json.adapters.AbstractJsonAdapter;
import app.ui.setnewpassword.LambdaDispatcher;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes every recently searched row, empties the in-memory list if one is loaded, and publishes
 * the result.
 */
public final class RecentlySearchedClearer extends SuspendLambda implements Function2 {
   public final RecentlySearchedRepository repository;

   public RecentlySearchedClearer(RecentlySearchedRepository repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RecentlySearchedClearer(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RecentlySearchedClearer)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RecentlySearchedRepository owner = this.repository;
      AbstractJsonAdapter queries = owner.queries;
      StatementCache2 driver = (StatementCache2)queries.statementCache;
      driver.prepare(-703181316, "DELETE FROM SQLRecentlySearchedItem", null);
      // Listeners are notified with the same identifier that prepare used for the delete.
      queries.notifyQueries(-703181316, new LambdaDispatcher(21));
      ArrayList items = owner.items;
      // The list may not be loaded yet; it is cleared only when it exists, and never loaded from
      // storage here.
      if (items != null) {
         items.clear();
      }

      // Publishes even when the list is null, so observers still hear of the clear.
      owner.publish(owner.items);
      return Unit.INSTANCE;
   }
}
