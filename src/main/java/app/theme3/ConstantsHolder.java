/*
 * Stateless class exposing a single shared instance through the field instance.
 */
package app.theme3;

public final class ConstantsHolder {
    public static final ConstantsHolder instance = new ConstantsHolder();
}
