/*
 * Returns a tag value each time it is invoked: mode 1 gives a fixed string, while modes 0, 2 and
 * any other give a new random UUID.
 */
package app.ui.semantics

import java.util.UUID

class TestTagProvider(private val mode: Int) : () -> Any {

    companion object {
        val RANDOM_ID = TestTagProvider(0)
        val TEST_TAG = TestTagProvider(1)
        val GENERATED_ID = TestTagProvider(2)
    }

    override fun invoke(): Any {
        return when (mode) {
            0 -> UUID.randomUUID()
            1 -> "DEFAULT_TEST_TAG"
            else -> UUID.randomUUID()
        }
    }
}
