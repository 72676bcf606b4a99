package app.ui.slider

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

/** Emits [interaction] on the start thumb's source when [isStart] is true, otherwise on the end thumb's. */
fun RangeSliderThumbEffect(
    sources: Pair<MutableInteractionSource, MutableInteractionSource>,
    isStart: Boolean,
    interaction: Interaction
): suspend CoroutineScope.() -> Unit = {
    (if (isStart) sources.first else sources.second).emit(interaction)
}
