/*
 * Stateless singleton exposed through INSTANCE and created eagerly when the class loads.
 */
package app.theme8;

public final class FallbackDefaults {
    public static final FallbackDefaults INSTANCE = new FallbackDefaults();
}
