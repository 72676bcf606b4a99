/*
 * Joins Owned and IntentHandler; FunctionDescriptor has the same two parents.
 */
package reflect.model;

public interface ValueAccessor extends Owned, IntentHandler {
}
