/*
 * Holds the application's Koin module, built from a ModuleLambda declaration.
 */
package app.di7

import `in`.ModuleLambda
import org.koin.dsl.module

object AppModules {
    val appModule = module(moduleDeclaration = ModuleLambda(2))
}
