/*
 * Receives Android drag events for a view and routes them into a tree of DragAndDropNode objects
 * rooted at rootNode. A drag start visits the tree to learn whether any node accepts the drag,
 * then notifies the nodes in pendingDragTargets. Enter, move, exit and drop events go to the root,
 * which forwards them along its chosen child. The drag end visits the tree again and empties
 * pendingDragTargets, so that set lasts for one drag only.
 */
package app.draganddrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import androidx.fragment.app.n_2
import app.dragstart.DragStartedLambda
import app.signin.TypedWrapper
import app.text7.ScatterSet
import app.text7.ScatterSetIterator
import app.ui.helpers.ViewModelBridge
import kotlin.jvm.internal.f0_2

internal class DragAndDropManager : View.OnDragListener, DragAndDropHost {
    private val rootNode = DragAndDropNode()

    // Nodes that are notified directly when a drag starts.
    private val pendingDragTargets = ScatterSet<DragAndDropNode>(0)

    val modifier = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = TypedWrapper(event, 10)
        val forward = when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val accepted = f0_2(0)
                ViewModelBridge.visitNodes(rootNode, DragStartedLambda(dragEvent, rootNode, accepted))
                // Returning this flag from onDrag tells Android whether this view keeps receiving
                // events for the rest of this drag.
                val wantsDrag = accepted.a
                val targets = ScatterSetIterator(pendingDragTargets)
                while (targets.hasNext()) {
                    targets.next().onStarted(dragEvent)
                }
                wantsDrag
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.onEntered(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                ViewModelBridge.visitNodes(rootNode, n_2(dragEvent, 15))
                pendingDragTargets.clear()
                false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.onExited(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.onMoved(dragEvent)
                false
            }

            // Only a drop and a drag start can return true; every other action reports false.
            DragEvent.ACTION_DROP -> rootNode.onDrop(dragEvent)

            else -> false
        }
        return forward
    }
}
