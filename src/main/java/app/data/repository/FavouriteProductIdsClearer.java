/*
 * Coroutine body that empties the stored favourite product ids by calling deleteAll on the
 * repository's queries, then returns Unit. invoke builds a new copy with create for the given
 * continuation and runs it once; nothing here suspends.
 */
package app.data.repository;

import app.database.FavouriteProductIdItemQueries;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FavouriteProductIdsClearer extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FavouriteProductRepository repository;

   public FavouriteProductIdsClearer(FavouriteProductRepository repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FavouriteProductIdsClearer(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FavouriteProductIdsClearer)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown before anything is deleted.
      ResultKt.throwOnFailure(result);
      // This body only calls the queries and changes no field of the repository itself.
      FavouriteProductIdItemQueries queries = this.repository.getQueries();
      // The built queries run the same "DELETE FROM SQLFavouriteProductIdItem".
      queries.deleteAll();
      return Unit.INSTANCE;
   }
}
