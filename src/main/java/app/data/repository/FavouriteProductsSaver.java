/*
 * Coroutine body that replaces the stored favourite ids with a given collection. Inside one
 * queries transaction it deletes all rows, then passes each id in turn to the repository's
 * addFavourite. invoke runs it once on a fresh copy from create that keeps the same repository and
 * collection. It returns Unit without suspending.
 */
package app.data.repository;

import app.database.FavouriteProductIdItemQueries;
import app.pricing.ProductId;
import java.util.Collection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FavouriteProductsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * A raw Collection; each element is cast to ProductId inside the transaction, so an element of
    * another type throws ClassCastException there.
    */
   public final Collection productIds;
   public final FavouriteProductRepository repository;

   public FavouriteProductsSaver(FavouriteProductRepository repository, Collection productIds, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.productIds = productIds;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FavouriteProductsSaver(this.repository, this.productIds, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FavouriteProductsSaver)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      FavouriteProductRepository owner = this.repository;
      FavouriteProductIdItemQueries queries = owner.getQueries();
      // This is the same object as owner; the lambda calls addFavourite through this reference.
      FavouriteProductRepository target = this.repository;
      Collection ids = this.productIds;
      // One transaction: the stored ids are cleared, then each given id is saved (the update
      // action's work, as the repository's replaceFavouriteProductIds did it inline).
      queries.transaction(() -> {
         queries.deleteAll();
         // With an empty collection, only deleteAll runs, so no ids remain stored.
         for (Object id : ids) {
            target.addFavourite((ProductId) id);
         }
         return Unit.INSTANCE;
      });
      return Unit.INSTANCE;
   }
}
