/*
 * Adapts a Kotlin lambda to the Observer interface. Equality and hashing use the wrapped function,
 * so two wrappers built around the same lambda instance compare equal and hash alike.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

class h1_2<T>(val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    /**
     * The value goes straight to the lambda, which accepts null because it is typed (T?) -> Unit.
     */
    override fun onChanged(value: T) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Equality holds only for another Observer that is also a FunctionAdapter and exposes an
        // equal function delegate.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = functionDelegate.hashCode()
}
