/*
 * A typed preference backed by the repository's in-memory cache and its table, and mirrored in a
 * StateFlow. Reads and writes run on the repository's dispatcher. On write and clear, the cache
 * changes before the table. The StateFlow is set only after storage returns, so collectors see
 * values that are already stored. Subclasses supply the key and the string encoding.
 */
package app.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

abstract class PreferenceStore<T>(private val repository: PreferencesRepository) {

    /**
     * Null means the value is not loaded yet or was cleared, and asFlow filters it out.
     */
    private val valueState = MutableStateFlow<T?>(null)

    abstract fun decode(value: String): T?

    abstract fun encode(value: T): String

    abstract val key: String

    suspend fun clear() {
        val key = this.key
        with(repository) {
            withContext(dispatcher) {
                cache.remove(key)
                queries.deleteByKey(key)
            }
        }
        valueState.value = null
    }

    suspend fun read(): T? {
        val key = this.key
        val rawValue = with(repository) {
            withContext(dispatcher) {
                getCachedValue(key)
            }
        } ?: return null

        // A stored value that fails to decode gives null and leaves the state unchanged.
        val value = decode(rawValue) ?: return null

        valueState.value = value
        return value
    }

    suspend fun readValue() = valueState.value ?: read()

    /**
     * onStart loads the stored value into the state, so a collector gets it without an earlier
     * read.
     */
    fun asFlow() = valueState
        .filterNotNull()
        .onStart { readValue() }

    suspend fun write(value: T) {
        val key = this.key
        val encodedKey = encode(value)

        with(repository) {
            withContext(dispatcher) {
                cache[key] = encodedKey
                queries.save(key = key, value = encodedKey)
            }
        }

        valueState.value = value
    }
}
