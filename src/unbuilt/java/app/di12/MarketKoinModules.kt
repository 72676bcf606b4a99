/*
 * Builds one Koin module from the declarations supplied by DefinitionLambda(6).
 */
package app.di12

import app.splash.DefinitionLambda
import org.koin.dsl.module

object MarketKoinModules {
    val module = module(moduleDeclaration = DefinitionLambda(6))
}
