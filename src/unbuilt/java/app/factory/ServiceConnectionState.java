/*
 * Holds a static value from LazyFactory.of, built with ServiceFactory.INITIALIZER, and a mutable
 * per-instance state that stays null until set.
 */
package app.factory;

import app.lazy2.LazyFactory;
import app.lazy2.LazyValue;

import connection.ServiceConnectionType;

public final class ServiceConnectionState {
    public static final LazyValue stateFlow = LazyFactory.of(ServiceFactory.INITIALIZER);
    public ServiceConnectionType state;
}
