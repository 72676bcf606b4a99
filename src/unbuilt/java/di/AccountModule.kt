/*
 * Exposes a Koin module whose definitions come from ModuleDispatcher's getInstance.
 */
package di

import app.di.modules.ModuleDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

internal object AccountModule {

    val module: Module = module { with(ModuleDispatcher) { getInstance() } }
}
