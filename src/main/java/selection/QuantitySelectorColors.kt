package selection

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** A container's fill and the colour of what is drawn on it. */
data class ContainerColors(val container: Color, val content: Color)

/** The colours of the quantity selector, read through [LocalQuantitySelectorColors]. */
class QuantitySelectorColors {

    /** The colours of its options. */
    class OptionColors(val containerColors: ContainerColors)

    class Resolved(val options: OptionColors)

    /** The colours taken from the Material theme around the selector. */
    @Composable
    fun resolveColors(): Resolved {
        val scheme = MaterialTheme.colorScheme
        return Resolved(OptionColors(ContainerColors(scheme.secondaryContainer, scheme.onSecondaryContainer)))
    }
}

val LocalQuantitySelectorColors: ProvidableCompositionLocal<QuantitySelectorColors> =
    staticCompositionLocalOf { QuantitySelectorColors() }
