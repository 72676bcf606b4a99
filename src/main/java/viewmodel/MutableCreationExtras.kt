/*
 * A CreationExtras whose entries can be written with the set operator. Construction copies every
 * entry of the given extras, empty by default, into the inherited map, and get casts the stored
 * value to the key's type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {
    init {
        super.extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return super.extras[key] as? T
    }

    operator fun <T> set(key: Key<T>, value: T) {
        super.extras[key] = value
    }
}
