/*
 * Exposes the app's Koin module, built from DefinitionLambda with argument 4.
 */
package app.di11

import app.splash.DefinitionLambda

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
    val appModule: Module = module(moduleDeclaration = DefinitionLambda(4))
}
