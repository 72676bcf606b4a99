/*
 * Stateless class with one shared instance, which SurfaceMetrics stores and returns from
 * getDefaults.
 */
package app.theme3;

public final class DefaultsHolder {
    public static final DefaultsHolder instance = new DefaultsHolder();
}
