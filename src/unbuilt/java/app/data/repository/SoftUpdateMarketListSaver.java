/*
 * Coroutine body that saves a new soft update market list. It puts the given ArrayList into the
 * repository's items field, then runs a StorageActionLambda with the repository and the same list
 * inside AppVersionMapper.transaction on the queries adapter. invoke runs it once on a fresh copy
 * from create, and it returns Unit.
 */
package app.data.repository;

import app.database.AppVersionMapper;
import app.json.adapters.AbstractJsonAdapter;
import app.product4.StorageActionLambda;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SoftUpdateMarketListSaver extends SuspendLambda implements Function2 {
   public final ArrayList list;
   public final RecentSearchesCache repository;

   public SoftUpdateMarketListSaver(RecentSearchesCache repository, ArrayList list, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.list = list;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SoftUpdateMarketListSaver(this.repository, this.list, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SoftUpdateMarketListSaver)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RecentSearchesCache owner = this.repository;
      ArrayList newItems = this.list;
      // The list is stored by reference, not copied, so later changes the caller makes to it show
      // in items.
      owner.items = (List)newItems;
      AbstractJsonAdapter queries = owner.queries;
      RecentSearchesCache target = this.repository;
      ArrayList savedItems = this.list;
      // An empty list still goes to the transaction, but the list loader treats empty items as
      // absent and goes to getOrLoad.
      AppVersionMapper.transaction(queries, new StorageActionLambda(10, target, savedItems));
      return Unit.INSTANCE;
   }
}
