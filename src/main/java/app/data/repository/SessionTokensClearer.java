/*
 * Coroutine body that drops the session tokens. It sets the cached tokens to null, then calls
 * delete on the tokens queries and returns Unit. invoke runs it once on a fresh copy from create,
 * and nothing suspends.
 */
package app.data.repository;

import app.database.SessionTokensItemQueries;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionTokensClearer extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionTokensCache repository;

   public SessionTokensClearer(SessionTokensCache repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SessionTokensClearer(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SessionTokensClearer)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      SessionTokensCache owner = this.repository;
      // The cache is cleared before the rows, so if delete throws, memory is already empty while
      // the rows remain.
      owner.setTokens(null);
      SessionTokensItemQueries queries = owner.getQueries();
      // The built queries run the same "DELETE FROM SQLSessionTokensItem".
      queries.delete();
      return Unit.INSTANCE;
   }
}
