/*
 * Stateless singleton reached through INSTANCE, with no fields or methods.
 */
package app.di9;

public final class ModuleRegistry {
    public static final ModuleRegistry INSTANCE = new ModuleRegistry();
}
