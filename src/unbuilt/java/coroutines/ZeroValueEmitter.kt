/*
 * Suspends while handing zero to the controller's offsetY through f.
 */
package coroutines

class ZeroValueEmitter(val viewModel: ProgressController) {
    suspend fun emit() {
        viewModel.offsetY.f(0.0f)
    }
}
