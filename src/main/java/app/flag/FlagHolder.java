/*
 * Mutable holder for one boolean flag, false until set.
 */
package app.flag;

public final class FlagHolder {
  public boolean enabled;
}
