/*
 * Holds one shared, mutable no-argument Kotlin function, null until assigned.
 */
package veltedor;

import kotlin.jvm.functions.Function0;

public final class CallbackHolder {
    public static Function0 callback;
}
