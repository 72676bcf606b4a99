/*
 * Coroutine body that adds one product id to the favourites by passing the id it was built with to
 * the repository's addFavourite. invoke casts the scope, makes a fresh copy through create with
 * the same repository and id, and runs invokeSuspend once. It returns Unit and never suspends.
 */
package app.data.repository;

import app.pricing.ProductId;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FavouriteProductAdder extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ProductId product;
   public final FavouriteProductRepository repository;

   public FavouriteProductAdder(FavouriteProductRepository repository, ProductId product, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.product = product;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FavouriteProductAdder(this.repository, this.product, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FavouriteProductAdder)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown before the id is added, so nothing is written after a failure.
      ResultKt.throwOnFailure(result);
      FavouriteProductRepository owner = this.repository;
      ProductId productId = this.product;
      owner.addFavourite(productId);
      return Unit.INSTANCE;
   }
}
