package app.bringintoview

import geometry.Rect2
import kotlin.jvm.internal.q_2
import vectors.GrowableArray

class BringIntoViewRequests {
    val requesters: GrowableArray<BringIntoViewRequesterNode> = GrowableArray(
        arrayOfNulls<BringIntoViewRequesterNode>(16),
    )

    /**
     * Sends the same rectangle to every registered requester, one after another.
     */
    suspend fun sendBringIntoView(localRect: Rect2) {
        // Only the first size slots are filled. Later slots in content may be null.
        val content = requesters.content
        val size = requesters.size
        for (i in 0 until size) {
            val requester = content[i] as BringIntoViewRequesterNode
            q_2.g(requester) { localRect }
        }
    }
}
