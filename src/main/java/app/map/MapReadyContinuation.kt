/*
 * Lets a coroutine wait for the map by resuming the stored continuation with the map once it is
 * ready.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapReadyContinuation(
    private val continuation: Continuation<GoogleMap>,
) : OnMapReadyCallback {
    override fun onMapReady(it: GoogleMap) {
        continuation.resume(it)
    }
}
