/*
 * Exposes one Koin module whose declarations come from DefinitionLambda(5).
 */
package pl

import app.splash.DefinitionLambda
import org.koin.dsl.module

object KoinModules {

    val module = module(moduleDeclaration = DefinitionLambda(5))
}
