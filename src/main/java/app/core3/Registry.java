/*
 * Interface with no methods whose DEFAULT constant holds a shared DefaultRegistry.
 */
package app.core3;

public interface Registry {
    DefaultRegistry DEFAULT = new DefaultRegistry();
}
