/*
 * Exposes one Koin module whose declarations come from a ModuleDispatcher.
 */
package api.continuation

import app.di.modules.ModuleDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

public object AppModules {
  val module: Module = module(moduleDeclaration = ModuleDispatcher(23))
}
