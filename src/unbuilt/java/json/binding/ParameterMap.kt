package json.binding

import java.util.AbstractMap.SimpleEntry
import reflect.model.Parameter

/**Map view pairing each key with the value at the same index; keys whose value is [AbsentValue]
 * are treated as missing.*/

internal class ParameterMap(private val parameterKeys: List<Parameter>, private val parameterValues: Array<Any?>) : AbstractMutableMap<Parameter, Any?>() {

    override val entries: MutableSet<MutableMap.MutableEntry<Parameter, Any?>>
        get() {
            val tempList = parameterKeys.mapIndexed { index, key -> SimpleEntry(key, parameterValues[index]) }
            // Compared by identity, so only the AbsentValue object marks a slot missing; a stored
            // null still counts as present.
            return tempList.filter { it.value !== AbsentValue }.toMutableSet()
        }

    /**Writes are ignored; always returns null.*/
    override fun put(key: Parameter, value: Any?): Any? = null

    override fun containsKey(key: Parameter): Boolean {
        // Looks up by key.index rather than searching parameterKeys, so that index must lie within
        // parameterValues.
        return parameterValues[key.index] !== AbsentValue
    }

    override operator fun get(key: Parameter): Any? {
        return parameterValues[key.index].takeIf { it !== AbsentValue }
    }
}
