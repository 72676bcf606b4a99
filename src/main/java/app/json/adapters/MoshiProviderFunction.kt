/*
 * Returns the Moshi held in a shared reference on each call, throwing
 * UninitializedPropertyAccessException while it is empty.
 */
package app.json.adapters

import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Ref

class MoshiProviderFunction(private val moshiHolder: Ref.ObjectRef<Moshi>) : Function0<Moshi> {
    override fun invoke(): Moshi = moshiHolder.element ?: throw UninitializedPropertyAccessException("lateinit property internalMoshi has not been initialized")
}
