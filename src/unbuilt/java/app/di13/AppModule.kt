/*
 * Exposes one Koin module whose declarations come from DefinitionLambda(7).
 */
package app.di13

import app.splash.DefinitionLambda
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
    val module: Module = module(moduleDeclaration = DefinitionLambda(7))
}
