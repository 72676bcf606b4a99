/*
 * Three-argument function that ignores all its arguments and returns null, shared through
 * INSTANCE.
 */
package continuations;

import kotlin.jvm.functions.Function3;

public final class NullFunction3 implements Function3 {
    public static final NullFunction3 INSTANCE = new NullFunction3();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }
}
