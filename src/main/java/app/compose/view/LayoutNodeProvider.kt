@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.compose.view

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder

/** lambda to create a node for the ViewGroup */
class LayoutNodeProvider(
    val context: Context,
    val factory: Function1<*, *>,
    val parent: CompositionContext,
    val underlying: SaveableStateRegistry,
    val kind: Int,
    val view: View
) : () -> Any {

    /**
     * The view must implement Owner or this cast throws ClassCastException. Each call builds a new
     * ViewFactoryHolder.
     */
    override fun invoke() =
        ViewFactoryHolder(context, factory as (Context) -> View, parent, underlying, kind, view as Owner)
            .layoutNode
}
