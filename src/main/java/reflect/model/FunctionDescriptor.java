/*
 * Joins Owned and IntentHandler without adding any method of its own.
 */
package reflect.model;

public interface FunctionDescriptor extends Owned, IntentHandler {
}
