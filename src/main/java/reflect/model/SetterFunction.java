/*
 * Makes a ValueAccessor that can also be invoked as a two-argument function.
 */
package reflect.model;

import kotlin.jvm.functions.Function2;

public interface SetterFunction extends ValueAccessor, Function2 {
}
