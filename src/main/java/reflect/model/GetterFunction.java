/*
 * Makes a ValueAccessor that can also be invoked as a zero-argument function.
 */
package reflect.model;

import kotlin.jvm.functions.Function0;

public interface GetterFunction extends ValueAccessor, Function0 {
}
