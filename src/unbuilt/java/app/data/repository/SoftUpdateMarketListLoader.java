/*
 * Coroutine body that returns the soft update market list. It uses the repository's items when the
 * list has entries, and otherwise calls getOrLoad with the repository name and a DispatchFunction
 * bound to the repository. invoke runs it once on a fresh copy from create; nothing suspends.
 */
package app.data.repository;

import app.analytics4.AgreementUrlResolver;
import app.collections.DispatchFunction;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SoftUpdateMarketListLoader extends SuspendLambda implements Function2 {
   public final RecentSearchesCache repository;

   public SoftUpdateMarketListLoader(RecentSearchesCache repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SoftUpdateMarketListLoader(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SoftUpdateMarketListLoader)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      List cachedItems = null;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RecentSearchesCache owner = this.repository;
      List items = owner.items;
      // Here an empty list counts as not loaded, so after the clearer sets items to an empty list,
      // the next read goes to getOrLoad; items must not be null at this point.
      if (!items.isEmpty()) {
         cachedItems = items;
      }

      return cachedItems != null ? cachedItems : (List)AgreementUrlResolver.getOrLoad("SoftUpdateMarketListRepository", new DispatchFunction(owner, 24));
   }
}
