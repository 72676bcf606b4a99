/*
 * A shared CreationExtras that holds nothing and returns null for every key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyCreationExtras : CreationExtras() {
    override fun <T> get(key: Key<T>): T? {
        return null
    }
}
