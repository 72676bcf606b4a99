/*
 * Holds the Koin module built from LambdaDispatcher with argument 19.
 */
package app.di3

import app.callbacks.LambdaDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

object DependencyModules {
    val koinModule: Module = module(moduleDeclaration = LambdaDispatcher(19))
}
