package app.usecase

import bj0.p_2
import bj0.u1_2

class SuspendUseCaseInvoker {

    lateinit var delegate: u1_2

    /**
     * Declared to return Nothing, so callers treat this call as never returning normally; delegate
     * must be set before the first call.
     */
    suspend fun execute(param: p_2): Nothing {
        delegate.b(param)
    }
}
