/*
 * Handles a KeyStoreException by doing nothing and returning Unit, so the exception goes no
 * further.
 */
package pl.jaltavik.data.proto

import java.security.KeyStoreException
import kotlin.jvm.functions.Function1

object KeyStoreExceptionHandler : Function1<KeyStoreException, Unit> {
    override fun invoke(it: KeyStoreException): Unit {
        return Unit
    }
}
