/*
 * Builds the application Koin module from a `ModuleDispatcher` declaration.
 */
package app.di5

import app.di.modules.ModuleDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
  @JvmField
  val appModule: Module = module(moduleDeclaration = ModuleDispatcher(16))
}
