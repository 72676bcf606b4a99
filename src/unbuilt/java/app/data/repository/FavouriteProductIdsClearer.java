package app.data.repository;

import app.database.driver.StatementCache2;
import app.json.adapters.AbstractJsonAdapter;
import app.ui.setnewpassword.LambdaDispatcher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes all stored favourite product ids; the repository has no in-memory copy to reset here.
 */
public final class FavouriteProductIdsClearer extends SuspendLambda implements Function2 {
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
      ResultKt.throwOnFailure(result);
      AbstractJsonAdapter queries = this.repository.queries;
      StatementCache2 driver = (StatementCache2)queries.statementCache;
      // The statement identifier must match the one given to notifyQueries below for listeners to
      // react.
      Object deleteResult = driver.prepare(883541619, "DELETE FROM SQLFavouriteProductIdItem", null);
      queries.notifyQueries(883541619, new LambdaDispatcher(12));
      return deleteResult;
   }
}
