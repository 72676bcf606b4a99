/*
 * Coroutine body that clears recent searches in three steps: deleteAll on the stored rows,
 * clearing the in-memory list if one is held, and publishing the repository's list. It runs once
 * per copy made by create and returns Unit without suspending.
 */
package app.data.repository;

import app.market.RecentlySearchedItemQuery;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecentlySearchedClearer extends SuspendLambda implements Function2<Object, Object, Object> {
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
      RecentlySearchedItemQuery queries = owner.getQueries();
      queries.deleteAll();
      ArrayList items = owner.getItems();
      // When no list is held, only the rows are deleted and nothing in memory changes.
      if (items != null) {
         items.clear();
      }

      // getItems is read again here, so publish gets the now-empty list, or null when no list was
      // held.
      owner.publish(owner.getItems());
      return Unit.INSTANCE;
   }
}
