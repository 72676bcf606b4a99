/*
 * A shared function object whose call does nothing and returns Unit.
 */
package app.descriptors

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
