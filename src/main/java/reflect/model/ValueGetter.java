/*
 * Adds a no-argument get to ScreenProperty and narrows its getter to GetterFunction.
 */
package reflect.model;

import kotlin.jvm.functions.Function0;

public interface ValueGetter extends ScreenProperty, Function0 {
    Object get();

    GetterFunction getGetter();
}
