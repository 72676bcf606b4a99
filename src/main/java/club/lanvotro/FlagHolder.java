/*
 * Wraps one mutable boolean, defaulting to false, in a shareable object.
 */
package club.lanvotro;

public final class FlagHolder {
    public boolean flag;
}
