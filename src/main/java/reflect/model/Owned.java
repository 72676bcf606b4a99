/*
 * Declares one method, owner, which returns a ScreenProperty.
 */
package reflect.model;

public interface Owned {
    ScreenProperty owner();
}
