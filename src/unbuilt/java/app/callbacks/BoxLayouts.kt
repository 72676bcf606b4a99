package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.alignment.Alignment
import app.alignment.VerticalAlignment

object BoxLayouts {
    @Composable
    fun rememberColumnPolicy(arrangement: HorizontalArrangement, verticalAlignment: VerticalAlignment) = if (arrangement == Arrangement.Default && verticalAlignment == Alignment.DefaultVertical)
        DefaultPolicy
    else remember(arrangement, verticalAlignment) {
        ArrangementPolicy(arrangement, verticalAlignment)
    }

    val DefaultPolicy = ArrangementPolicy(Arrangement.Default, Alignment.DefaultVertical)
}
