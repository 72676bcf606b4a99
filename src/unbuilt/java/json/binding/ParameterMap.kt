package json.binding

import java.util.AbstractMap.SimpleEntry
import reflect.model.Typed2

/**Map view pairing each key with the value at the same index; keys whose value is [AbsentValue]
 * are treated as missing.*/

internal class ParameterMap(private val parameterKeys: List<Typed2>, private val parameterValues: Array<Any?>) : AbstractMutableMap<Typed2, Any?>() {

    override val entries: MutableSet<MutableMap.MutableEntry<Typed2, Any?>>
        get() {
            val tempList = parameterKeys.mapIndexed { index, key -> SimpleEntry(key, parameterValues[index]) }
            // Compared by identity, so only the AbsentValue object marks a slot missing; a stored
            // null still counts as present.
            return tempList.filter { it.value !== AbsentValue }.toMutableSet()
        }

    /**Writes are ignored; always returns null.*/
    override fun put(key: Typed2, value: Any?): Any? = null

    override fun containsKey(key: Typed2): Boolean {
        // Looks up by key.index rather than searching parameterKeys, so that index must lie within
        // parameterValues.
        return parameterValues[key.index] !== AbsentValue
    }

    override operator fun get(key: Typed2): Any? {
        return parameterValues[key.index].takeIf { it !== AbsentValue }
    }
}
