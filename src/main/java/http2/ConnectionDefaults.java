/*
 * Exposes one shared, stateless ConnectionDefaults instance as DEFAULT.
 */
package http2;

public final class ConnectionDefaults {

  public static final ConnectionDefaults DEFAULT = new ConnectionDefaults();
}
