/*
 * Makes a ValueAccessor that can also be invoked as a one-argument function.
 */
package reflect.model;

import kotlin.jvm.functions.Function1;

public interface ValueSetter extends ValueAccessor, Function1 {
}
