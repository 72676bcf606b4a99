/*
 * Coroutine body that returns the User held by UserCache, and falls back to seamless with
 * selectUser when getUser gives null. invoke casts the scope, builds a fresh copy with create and
 * runs invokeSuspend once with Unit. The body does not suspend, so its value is returned directly.
 */
package app.data.repository;

import app.blocking.SeamlessKt;
import app.user.User;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UserCache repository;

   public UserLoader(UserCache repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new UserLoader(this.repository, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((UserLoader)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      User cached = null;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown before the cache is read.
      ResultKt.throwOnFailure(result);
      UserCache owner = this.repository;
      cached = owner.getUser();
      // Holds the cached value, so the branch below replaces it only when the cache gave null.
      User user = cached;
      // A null user in memory causes a load; the load may still yield null.
      if (cached == null) {
         // The load is named after the repository; selectUser reads the stored row (selector 25).
         user = SeamlessKt.seamless("UserRepository", owner::selectUser);
      }

      return user;
   }
}
