/*
 * Keeps the requester nodes registered by attached BringIntoViewRequesterNode instances and asks
 * each to bring one local rectangle into view. Because the loop suspends on every call, each
 * requester starts only after the previous one finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bringintoview

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView

class BringIntoViewRequests {
    val requesters: MutableVector<BringIntoViewRequesterNode> = MutableVector(
        arrayOfNulls<BringIntoViewRequesterNode>(16), 0,
    )

    suspend fun sendBringIntoView(localRect: Rect) {
        // Reads the backing array directly and stops at size, because slots past size hold nulls.
        val content = requesters.content
        val size = requesters.size
        for (i in 0 until size) {
            val requester = content[i] as BringIntoViewRequesterNode
            requester.bringIntoView { localRect }
        }
    }
}
