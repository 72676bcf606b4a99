/*
 * Declares an abstract class that has no members or behavior.
 */
package accountsettings;

public abstract class UiConstants {
}
