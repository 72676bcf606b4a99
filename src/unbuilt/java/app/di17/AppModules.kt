/*
 * Exposes the app's Koin module, whose declarations come from ModuleInitializer.
 */
package app.di17

import modules.ModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    @JvmField
    val appModule: Module = module(moduleDeclaration = ModuleInitializer(13))
}
