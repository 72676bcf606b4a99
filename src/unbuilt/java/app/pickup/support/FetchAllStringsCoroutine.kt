/*
 * Loads every image string concurrently in the given scope, waits for all of them, drops null
 * results and collects each remaining result, taken as a key-value pair, into a map.
 */
package app.pickup.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun PickupPointsViewModel.fetchAllStrings(
    scope: CoroutineScope,
    images: Set<String>
): Map<String, Any?> {

    @Suppress("UNCHECKED_CAST")
    return (images
        .map { image -> scope.async { loadString(image) } }
        .awaitAll()
        .filterNotNull() as List<Pair<String, Any?>>)
        .toMap()
}
