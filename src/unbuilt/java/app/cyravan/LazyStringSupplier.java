package app.cyravan;

import app.coroutines.CoroutineBridge;
import app.instanceid.AppInstanceIdSuspendLambda;
import app.user.User;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

/** Supplies one of the configurator's values, selected by kind. */
public final class LazyStringSupplier implements Function0 {
  /**
   * 0 selects the app instance id, 1 the user id value, and any other value the user agent.
   */
  public final int kind;
  public final CyraVanConfigurator owner;

  /** Constructs a LazyStringSupplier. */
  public LazyStringSupplier(CyraVanConfigurator owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        var provider = owner.instanceIdProvider;
        var lambda = new AppInstanceIdSuspendLambda(provider, null);
        // runBlocking blocks the calling thread until the suspend lambda finishes, so this must
        // not run on a thread that the lambda needs.
        return (String) CoroutineBridge.runBlocking(EmptyCoroutineContext.INSTANCE, lambda);
      case 1:
        var userAction = new RetailInitAction(owner, null);
        // A null user, or a user without an id, yields null instead of a value.
        var user = (User) CoroutineBridge.runBlocking(EmptyCoroutineContext.INSTANCE, userAction);
        var id = user != null ? user.id : null;
        if (id == null) {
          return null;
        }
        return id.value;
      default:
        return owner.bffUserAgentProvider.userAgent;
    }
  }
}
