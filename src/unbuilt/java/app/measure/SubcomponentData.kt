/*
 * Bundles a composable slot with a width in Dp and an integer weight.
 */
package app.measure

import androidx.compose.ui.unit.Dp
import content.ComposableSlot

data class SubcomponentData(
    val composable: ComposableSlot,
    val width: Dp,
    val weight: Int
)
