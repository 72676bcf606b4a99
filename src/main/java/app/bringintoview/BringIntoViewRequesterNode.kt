/*
 * A Compose modifier node that adds itself to its requester's list when attached and removes
 * itself when detached.
 */
package app.bringintoview

import androidx.compose.ui.Modifier

class BringIntoViewRequesterNode : Modifier.Node() {
    var requester: BringIntoViewRequests? = null
    override val shouldAutoInvalidate: Boolean get() = false

    // Re-registers this node with its current requester.
    override fun onAttach() {
        val current = requester
        // Removing before adding means a node attached again ends up with one entry, not two.
        current?.requesters?.remove(this)
        current?.requesters?.add(this)
        requester = current
    }

    override fun onDetach() {
        requester?.requesters?.remove(this)
    }
}
