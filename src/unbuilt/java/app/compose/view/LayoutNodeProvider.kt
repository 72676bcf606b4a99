package app.compose.view

import android.content.Context
import android.view.View
import androidx.compose.runtime.s_2
import androidx.compose.ui.node.Owner
import saver.SaverValidator

/** lambda to create a node for the ViewGroup */
class LayoutNodeProvider(
    val context: Context,
    val factory: Function1<*, *>,
    val parent: s_2,
    val underlying: SaverValidator,
    val kind: Int,
    val view: View
) : () -> Any {

    /**
     * The view must implement Owner or this cast throws ClassCastException. Each call builds a new
     * LayoutDirectionState.
     */
    override fun invoke() =
        LayoutDirectionState(context, factory, parent, underlying, kind, view as Owner)
            .getLayoutNode()
}
