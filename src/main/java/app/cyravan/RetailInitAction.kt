/*
 * Runs the configurator's userUseCase with clearCache = false and returns its result.
 */
package app.cyravan

class RetailInitAction(
    private val configurator: CyraVanConfigurator,
) {
    suspend operator fun invoke() = configurator.userUseCase.invoke(clearCache = false)
}
