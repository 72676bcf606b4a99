package app.types.approximation

import app.types2.OrderRepositoryFactory
import captured.CapturedTypeConstructor

/**
 * Returns true only when the constructor is captured. It can be passed wherever such a function is
 * expected.
 */
object CapturedTypePredicate : Function1<OrderRepositoryFactory, Boolean> {
    override fun invoke(p: OrderRepositoryFactory): Boolean {
        return p.constructor is CapturedTypeConstructor
    }
}
