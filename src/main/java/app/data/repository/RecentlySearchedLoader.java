/*
 * Coroutine body that returns the recent searches as a list. It takes the repository's loaded list
 * and calls getItemsOrLoad only when that list is null. invoke runs it once on a fresh copy from
 * create, and it never suspends.
 */
package app.data.repository;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecentlySearchedLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecentlySearchedRepository repository;

   public RecentlySearchedLoader(RecentlySearchedRepository repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RecentlySearchedLoader(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RecentlySearchedLoader)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RecentlySearchedRepository owner = this.repository;
      ArrayList items = owner.getItems();
      // An empty but non-null list counts as loaded and is returned without calling
      // getItemsOrLoad.
      if (items == null) {
         // Whichever list is chosen is copied through toList, so later changes to the repository's
         // list do not show in what the caller gets.
         items = owner.getItemsOrLoad();
      }

      // The result goes through toList before it is returned, never the raw list.
      return kotlin.collections.CollectionsKt.toList(items);
   }
}
