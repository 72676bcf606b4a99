/*
 * Base for manipulations that are always valid; isValid is final here.
 */
package app.bytecode.stack;

public abstract class ValidatedStackManipulation implements StackManipulation {
    @Override
    public final boolean isValid() {
        return true;
    }
}
