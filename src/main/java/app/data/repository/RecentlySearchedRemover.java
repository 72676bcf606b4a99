/*
 * Coroutine body built with one SearchItem. It edits the list from getItemsOrLoad in place,
 * deletes the matching stored row, and then hands that same list to publish. invoke runs it once
 * on a fresh copy from create; it returns Unit without suspending.
 */
package app.data.repository;

import app.market.RecentlySearchedItemQuery;
import search.SearchItem;
import search.mapper.SearchItemMapper;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Removes the entries matching a search item from the loaded list, deletes its row through the
 * queries, and publishes the list.
 */
public final class RecentlySearchedRemover extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SearchItem filter;
   public final RecentlySearchedRepository repository;

   public RecentlySearchedRemover(RecentlySearchedRepository repository, SearchItem filter, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.filter = filter;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RecentlySearchedRemover(this.repository, this.filter, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RecentlySearchedRemover)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RecentlySearchedRepository owner = this.repository;
      // Unlike the loader, this calls getItemsOrLoad directly without checking getItems first.
      ArrayList items = owner.getItemsOrLoad();
      // Every element equal to the filter under SearchItem's equals is removed, not only the
      // first; for example, a list A, B, A with filter A becomes B.
      items.removeIf(this.filter::equals);
      RecentlySearchedItemQuery queries = owner.getQueries();
      // The filter goes through SearchItemMapper to the key of its stored row, which is deleted.
      queries.deleteByKey(SearchItemMapper.toKey(this.filter));
      // The list that is published is the same object that was just edited in place.
      owner.publish(items);
      return Unit.INSTANCE;
   }
}
