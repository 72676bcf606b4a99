/*
 * Adds to ScreenProperty a one-argument get, a delegate lookup and a ValueSetter getter.
 */
package reflect.model;

import kotlin.jvm.functions.Function1;

public interface DelegateGetter extends ScreenProperty, Function1 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    ValueSetter getGetter();
}
