/*
 * Suspends while passing q_2.c(duration) and animationSpec to the controller's offsetY.
 */
package coroutines

import e3.q_2

class SpeedValueEmitter2(val viewModel: ProgressController, val duration: Long) {
    suspend fun emit() {
        viewModel.offsetY.b(q_2.c(duration), viewModel.animationSpec)
    }
}
