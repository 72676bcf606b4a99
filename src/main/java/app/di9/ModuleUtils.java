/*
 * Final class that declares no fields or methods at all.
 */
package app.di9;

public final class ModuleUtils {
}
