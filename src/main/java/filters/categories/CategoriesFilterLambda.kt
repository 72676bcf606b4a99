/*
 * Wraps a CategoriesFilterViewModel as a one-argument function, with kind fixed at construction
 * choosing the behaviour.
 */
package filters.categories

import app.categoriesfilter.CategoriesFilterViewModel
import app.categoriesfilter.CategoriesFilterIntent
import errors.toAppError
import app.ui.apperror.toAppErrorViewEntity

// Kind 0 sends the apply intent; any other kind puts the given error on the screen state.
internal class CategoriesFilterLambda(
    private val viewModel: CategoriesFilterViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if p1 is any other type, even though its result is unused.
                val it = p1 as CategoriesFilterViewModel
                viewModel.handleIntent(CategoriesFilterIntent.Apply)
            }
            else -> {
                val error = p1 as Throwable
                val err = error.toAppError()
                // Only appErrorViewEntity changes, which switches the body to the error view.
                viewModel.state.value = viewModel.state.value.copy(
                    appErrorViewEntity = err.toAppErrorViewEntity(),
                )
            }
        }
    }
}
