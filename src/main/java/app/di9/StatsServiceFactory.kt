/*
 * Builds the AppLanguageUpdater that ApplicationModule registers as a single, resolving
 * ApiConfigSource, InvalidateAppLanguageUseCase and CyraVanConfigurator from the Koin scope
 * without qualifiers or parameters.
 */
package app.di9

import applocale.ApiConfigSource
import app.cyravan.CyraVanConfigurator
import app.locale2.InvalidateAppLanguageUseCase
import app.startup.AppLanguageUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StatsServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val apiConfigSource = p1.get<ApiConfigSource>(null, null)
        val invalidateAppLanguageUseCase = p1.get<InvalidateAppLanguageUseCase>(null, null)
        val cyraVanConfigurator = p1.get<CyraVanConfigurator>(null, null)
        // The declared return type is Any, so the registering single casts the result back to
        // AppLanguageUpdater.
        return AppLanguageUpdater(apiConfigSource, invalidateAppLanguageUseCase, cyraVanConfigurator)
    }
}
