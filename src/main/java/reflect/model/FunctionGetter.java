/*
 * Makes a FunctionDescriptor that can also be invoked as a two-argument function.
 */
package reflect.model;

import kotlin.jvm.functions.Function2;

public interface FunctionGetter extends FunctionDescriptor, Function2 {
}
