package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Copies the given extras at construction; later changes to either side stay separate.
 */
class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {
    init {
        a.putAll(initialExtras.a)
    }

    /**
     * A stored value of the wrong type yields null instead of throwing.
     */
    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return a[key] as? T
    }

    operator fun <T> set(key: Key<T>, value: T) {
        a[key] = value
    }
}
