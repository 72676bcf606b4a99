package app.data.repository;

import app.analytics4.AgreementUrlResolver;
import app.collections.DispatchFunction;
import app.user.User;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Returns the current user from memory, or loads it under the repository key when none is cached.
 */
public final class UserLoader extends SuspendLambda implements Function2 {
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
      ResultKt.throwOnFailure(result);
      UserCache owner = this.repository;
      cached = owner.user;
      User user = cached;
      // A null user in memory causes a load; getOrLoad may still yield null.
      if (cached == null) {
         // Selector 25 selects the loader that DispatchFunction runs for the user.
         user = (User)AgreementUrlResolver.getOrLoad("UserRepository", new DispatchFunction(owner, 25));
      }

      return user;
   }
}
