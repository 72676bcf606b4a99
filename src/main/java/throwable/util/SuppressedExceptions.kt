/*
 * Reaches Throwable's addSuppressed and getSuppressed through reflection, looking each method up
 * once in SuppressionMethods. When a lookup finds nothing, adding is a no-op and reading returns
 * EmptyItems.
 */
package throwable.util

import app.collections.EmptyItems
import java.lang.reflect.Method

/**
 * Reflective access to [Throwable.addSuppressed] and [Throwable.getSuppressed].
 */
internal open class SuppressedExceptions {
    internal open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    internal open fun getSuppressed(exception: Throwable): List<Throwable> {
        // invoke is called with no arguments and returns its result as Any?, which is cast below
        // to an array of Throwable.
        val throwables = SuppressionMethods.getSuppressedMethod?.invoke(exception)
        if (null != throwables) {
            return (throwables as Array<Throwable>).asList() ?: EmptyItems
        }
        return EmptyItems
    }

    /**
     * Its two lookups run once, when the object is first used, and every SuppressedExceptions
     * instance shares them.
     */
    object SuppressionMethods {
        // Null when the runtime does not provide the method.
        val addSuppressedMethod: Method? = Throwable::class
            .java
            .methods
            .firstOrNull {
                it.name == "addSuppressed" &&
                        it.parameterTypes.size == 1 &&
                        it.parameterTypes[0] == Throwable::class.java
            }

        val getSuppressedMethod: Method? = Throwable::class
            .java
            .methods
            .firstOrNull {
                it.name == "getSuppressed"
            }
    }
}
