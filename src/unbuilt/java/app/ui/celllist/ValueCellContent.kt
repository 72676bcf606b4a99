/*
 * Holds a rating model, a value and a change callback, and can be invoked as a composable that
 * draws RightRatingComponent within a given ArrangementSpec scope.
 */
package app.ui.celllist

import androidx.compose.runtime.Composable
import app.callbacks.ArrangementSpec
import app.ui.rating.RatingModel
import app.ui4.RightRatingComponent

class ValueCellContent(
    val model: RatingModel,
    val value: Double,
    val onValueChange: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ArrangementSpec) {
        RightRatingComponent(
            scope = scope,
            model = model,
            value = value,
            onValueChange = onValueChange
        )
    }
}
