/*
 * Produces a saved-state Bundle from source in one of three ways picked by kind: 0 asks a
 * ComponentActivity for its bundle, 1 flattens a RequestBuilder's values, and any other kind
 * writes each list of a ParcelableListHolder as a parcelable array list.
 */
package app.activity

import android.os.Bundle
import android.os.Parcelable
import app.analytics4.AgreementUrlResolver
import app.flow2.ReadOnlyState
import app.saveable.ParcelableListHolder
import app.savedstate.SavedStateProvider
import app.style2.RequestBuilder

class BundleProvider(val source: Any, val kind: Int) : SavedStateProvider {
    override fun saveState(): Bundle {
        when (kind) {
            0 -> return (source as ComponentActivity).saveStateBundle()
            1 -> {
                val builder: RequestBuilder = source as RequestBuilder
                // Both loops read toMap snapshots, so put writing into builder cannot disturb the
                // iteration; state values go in first, then provider bundles, each under its own
                // key.
                for (mutableEntry in builder.states.toMap().entries) {
                    val key = mutableEntry.key
                    builder.put((mutableEntry.value as ReadOnlyState).getValue(), key)
                }
                for (mutableEntry in builder.providers.toMap().entries) {
                    val key = mutableEntry.key
                    builder.put((mutableEntry.value as SavedStateProvider).saveState(), key)
                }
                val values = builder.values
                // Every entry of values becomes a key/value pair for the final bundle.
                val array = values.map { Pair(it.key, it.value) }.toTypedArray()
                return AgreementUrlResolver.toBundle(*array)
            }
            else -> {
                val map: Map<String, List<Parcelable>> = (source as ParcelableListHolder).toMap()
                val bundle = Bundle()
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    // Lists that are already ArrayList are passed as they are; others are copied
                    // into one, since putParcelableArrayList takes an ArrayList.
                    bundle.putParcelableArrayList(key, value as? ArrayList<out Parcelable?> ?: ArrayList(value))
                }
                return bundle
            }
        }
    }
}
