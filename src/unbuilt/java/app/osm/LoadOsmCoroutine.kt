/*
 * Requests a placement using the controller's shared osmParams. It stores the result in
 * controller.viewContainer before calling the matching callback, so callbacks already see the new
 * state.
 */
package app.osm

import views.ViewContainer

class LoadOsmCoroutine(
    private val controller: OsmController,
    private val onError: (Any?) -> Unit,
    private val onLoad: (Any?) -> Unit
) {
    suspend fun load() {
        val params = controller.osmParams
        // A successful fetch that yields no placement is reported through onError(null), not
        // onLoad.
        val onSuccess: (ViewContainer?) -> Unit = { placement ->
            controller.viewContainer = placement
            if (placement != null) onLoad(placement) else onError(null)
        }
        val onFailure: (Any?) -> Unit = { error ->
            controller.viewContainer = null
            onError(error)
        }

        controller.dataSource.fetchPlacement(params, onSuccess, onFailure)
    }
}
