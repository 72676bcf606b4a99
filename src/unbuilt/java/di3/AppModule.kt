/*
 * Builds the Koin module from the definitions object created with the argument 17.
 */
package di3

import definitions.ModuleDefinitions
import org.koin.core.module.Module
import org.koin.dsl.module

@JvmField
val appModule: Module = module(moduleDeclaration = ModuleDefinitions(17))
