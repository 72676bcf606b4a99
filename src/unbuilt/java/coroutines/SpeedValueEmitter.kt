/*
 * Suspends while passing q_2.b(duration) and animationSpec to the controller's offsetX.
 */
package coroutines

import e3.q_2

class SpeedValueEmitter(val viewModel: ProgressController, val duration: Long) {
    suspend fun emit() {
        viewModel.offsetX.b(q_2.b(duration), viewModel.animationSpec)
    }
}
