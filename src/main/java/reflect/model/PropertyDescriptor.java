/*
 * Adds to ScreenProperty an accessor returning a FunctionDescriptor for the getter.
 */
package reflect.model;

public interface PropertyDescriptor extends ScreenProperty {
    FunctionDescriptor getterDescriptor();
}
