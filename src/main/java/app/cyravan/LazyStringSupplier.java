package app.cyravan;

import app.user.User;
import app.user.UserId;

import kotlin.jvm.functions.Function0;

/** Supplies one of the configurator's values, selected by kind. */
public final class LazyStringSupplier implements Function0<String> {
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
  public String invoke() {
    switch (kind) {
      case 0:
        // The built provider reads (or makes and stores) the id without suspending, so no
        // runBlocking is needed here.
        return owner.getInstanceIdProvider().getInstanceId();
      case 1:
        // The session refresher's blocking read is RetailInitAction run under runBlocking; it
        // blocks the calling thread until the user is read.
        User user = owner.getUserUseCase().getUserInfoFlowValue();
        // A null user, or a user without an id, yields null instead of a value.
        UserId id = user != null ? user.getId() : null;
        if (id == null) {
          return null;
        }
        return id.getValue();
      default:
        return owner.getBffUserAgentProvider().getUserAgent();
    }
  }
}
