package app.bringintoview

import nodes.ModifierNode

class BringIntoViewRequesterNode : ModifierNode() {
    var requester: BringIntoViewRequests? = null
    override val isEnabledForRelocation: Boolean get() = false

    // Re-registers this node with its current requester.
    override fun onAttach() {
        val current = requester
        // Removing before adding keeps a single entry when the node is attached again.
        current?.requesters?.remove(this)
        current?.requesters?.add(this)
        requester = current
    }

    override fun onDetach() {
        // Unregisters the node, so it receives no further requests once detached.
        requester?.requesters?.remove(this)
    }
}
