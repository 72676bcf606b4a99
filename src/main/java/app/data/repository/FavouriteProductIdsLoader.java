/*
 * Coroutine body that reads every stored favourite id string through selectAll and returns the ids
 * as a set of ProductId values. Each string is wrapped in a new ProductId in iteration order and
 * collected into a list, and the list is then turned into a set. invoke runs it once on a fresh
 * copy from create; it never suspends.
 */
package app.data.repository;

import app.database.FavouriteProductIdItemQueries;
import app.pricing.ProductId;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FavouriteProductIdsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FavouriteProductRepository repository;

   public FavouriteProductIdsLoader(FavouriteProductRepository repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FavouriteProductIdsLoader(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FavouriteProductIdsLoader)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Iterable storedIds = null;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      FavouriteProductIdItemQueries queries = this.repository.getQueries();
      storedIds = queries.selectAll();
      // Uses the source's size as the capacity when it is a Collection, and 10 otherwise; this is
      // only a starting capacity, not a limit.
      ArrayList productIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(storedIds, 10));
      Iterator iterator = storedIds.iterator();

      while(iterator.hasNext()) {
         // Each row is expected as a String; any other element type fails this cast.
         String id = (String)iterator.next();
         ProductId productId = new ProductId(id);
         // toSet then keeps one of any ProductIds that are equal under ProductId's equals; an
         // empty table gives an empty list and so an empty set.
         productIds.add(productId);
      }

      // The list becomes the set of ids that the store keeps.
      return CollectionsKt.toSet(productIds);
   }
}
