package app.compose.view

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import focus.FocusFlags
import nodes.ViewUtils2
import registry.ViewRegistryUtils

/**
 * Kind 0 acts only when the host view and its children hold no focus. Any other kind acts only
 * when they do.
 */
class FocusMoveHandler(val host: AccountMenuSectionType, val kind: Int) :
    (FocusFlags) -> Unit {

    /** Handle focus move requests */
    override fun invoke(flags: FocusFlags) {
        when (kind) {
            0 -> {
                val last = viewOf(host)

                // if focus is not on the host or in one of its children attempt to
                // move focus
                if (!last.isFocused && !last.hasFocus()) {
                    val owner = ViewUtils2.ownerOf(host)
                    val manager = owner.getFocusOwner()
                    val view = ViewUtils2.rootViewOf(host)

                    // attempt to move focus
                    val moved = ViewRegistryUtils.moveFocus(
                        last, ViewRegistryUtils.getFocusDirection(flags.initialFlags),
                        focusedRect(manager, view, last)
                    )

                    // flag the request if focus could not be moved
                    if (!moved) {
                        flags.valid = true
                    }
                }
            }
            else -> {
                val last = viewOf(host)

                // if focus is on the host or in one of its children attempt to move
                if (last.hasFocus()) {
                    val owner = ViewUtils2.ownerOf(host)
                    val manager = owner.getFocusOwner()
                    // requestFocus below is called on this root view, not on last. check throws
                    // IllegalStateException if that view refuses focus.
                    val view = ViewUtils2.rootViewOf(host)

                    // if the host does not have children
                    if (last !is ViewGroup) {
                        // attempt to take focus on host
                        check(view.requestFocus()) { "host view did not take focus" }
                    } else {
                        // This is computed before the search because both the rect-based search
                        // and the final requestFocus use it.
                        val bounds = focusedRect(manager, view, last)
                        // This branch falls back to FOCUS_DOWN. Kind 0 passes a null direction on
                        // to moveFocus unchanged.
                        val direction = ViewRegistryUtils.getFocusDirection(flags.initialFlags) ?: View.FOCUS_DOWN
                        val find = FocusFinder.getInstance()

                        // if an internal view was previously focused by the
                        // view group find the next focusable item to it
                        // based on the 'flags'
                        val focused = host.interceptor
                        // The search runs over the whole root view, so the result can lie outside
                        // the host. That is why containsView is checked before focusing.
                        val next = if (focused != null) {
                            find.findNextFocus(view as ViewGroup, focused, direction)
                        } else {
                            // no previously focused internal item; find next
                            // focusable item nearest the bounds and 'flags'
                            find.findNextFocusFromRect(view as ViewGroup, bounds, direction)
                        }

                        // if a focusable item was found and is a child of the host
                        if (null != next && last.containsView(next)) {
                            // attempt to focus item
                            next.requestFocus(direction, bounds)
                            // valid is set whenever a child was found, whether or not requestFocus
                            // succeeded. In kind 0, valid marks the opposite case, a move that
                            // failed.
                            flags.valid = true
                        } else {
                            // no focusable child found; take focus on the host view
                            check(view.requestFocus()) { "host view did not take focus" }
                        }
                    }
                }
            }
        }
    }
}
