/*
 * Forms one link in a chain of drag-and-drop nodes, each remembering the child currently under the
 * pointer and an optional parent. onMoved decides from the event position whether to keep, replace
 * or drop that child, and sends matching enter and exit notifications. onDrop offers the drop to
 * the child first, then to the parent. onDetach cuts both links so a detached node holds no
 * references to other nodes.
 */
package app.draganddrop

import app.droptarget.DropTargetFinder
import app.modifier.LayoutAwareNode
import androidx.compose.ui.node.TraversableNode
import app.modifier.ViewUtils2
import app.signin.TypedWrapper
import app.ui.helpers.ViewModelBridge
import app.ui.node.ModifierNode
import com.bumptech.glide.c_2
import kotlin.jvm.internal.j0_2

internal class DragAndDropNode :
    ModifierNode(),
    TraversableNode,
    LayoutAwareNode {
    private var child: DragAndDropNode? = null
    private var parent: DragAndDropNode? = null
    private var timestamp: Long = 0L

    override fun onDetach() {
        parent = null
        child = null
    }

    fun onStarted(event: TypedWrapper) {
        val parent = this.parent
        if (parent != null) {
            parent.onStarted(event)
        } else {
            child?.onStarted(event)
        }
    }

    fun onMoved(event: TypedWrapper) {
        val current = this.child
        // Keep the current child while the event position is still inside it,
        // otherwise search the descendants for a new one.
        val newChild: DragAndDropNode? =
            if (current != null && ViewModelBridge.containsPosition(current, c_2.A(event))) {
                current
            } else {
                // A detached node does not search its descendants and ends up with no child.
                val match: TraversableNode? = if (!node.isAttached) {
                    null
                } else {
                    val found = j0_2()
                    ViewUtils2.traverseDescendants(this, DropTargetFinder(found, 3, this, event))
                    found.a as TraversableNode?
                }
                match as DragAndDropNode?
            }

        // Example: there was no child before and a match is found now, so the new child is entered
        // and the parent is told the pointer left it. The reverse case re-enters the parent and
        // exits the old child.
        if (newChild != null && current == null) {
            ViewModelBridge.dispatchEntered(newChild, event)
            parent?.onExited(event)
        } else if (newChild == null && current != null) {
            parent?.let { ViewModelBridge.dispatchEntered(it, event) }
            current.onExited(event)
        } else if (newChild != current) {
            if (newChild != null) {
                ViewModelBridge.dispatchEntered(newChild, event)
            }
            current?.onExited(event)
        } else if (newChild != null) {
            // The child is the same as before, so the move is passed down and deeper nodes can
            // update their own child.
            newChild.onMoved(event)
        } else {
            parent?.onMoved(event)
        }
        child = newChild
    }

    fun onEntered(event: TypedWrapper) {
        val parent = this.parent
        if (parent != null) {
            parent.onEntered(event)
        } else {
            child?.onEntered(event)
        }
    }

    fun onExited(event: TypedWrapper) {
        parent?.onExited(event)
        child?.onExited(event)
        child = null
    }

    fun onDrop(event: TypedWrapper): Boolean {
        return child?.onDrop(event) ?: parent?.onDrop(event) ?: false
    }

    override fun traverseKey(): Any = DragAndDropTraversalKey

    override fun onRemeasured(timestamp: Long) {
        this.timestamp = timestamp
    }
}
