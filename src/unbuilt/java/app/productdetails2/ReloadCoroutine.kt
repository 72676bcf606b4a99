/*
 * Coroutine body that only calls the view model's showEnableNotificationsIfNeeded; the scope
 * argument is unused.
 */
package app.productdetails2

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ProductPageViewModel.showEnableNotificationsIfNeeded].
 */
class ReloadCoroutine(
    private val viewModel: ProductPageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val self = viewModel
        self.showEnableNotificationsIfNeeded()
    }
}
