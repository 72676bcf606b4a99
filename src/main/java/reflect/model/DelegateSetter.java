/*
 * Narrows ScreenProperty's getter to a SetterFunction and is also a two-argument function.
 */
package reflect.model;

import kotlin.jvm.functions.Function2;

public interface DelegateSetter extends ScreenProperty, Function2 {
    SetterFunction getGetter();
}
