/*
 * Exposes one Koin module built from the ModuleDefinitions(9) declaration.
 */
package app.di22

import modules.ModuleDefinitions
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val appModule: Module = module(moduleDeclaration = ModuleDefinitions(9))
}
