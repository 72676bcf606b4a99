/*
 * Declares a Koin module whose definitions come from ModuleDispatcher(6).
 */
package app.di4

import app.di.modules.ModuleDispatcher
import org.koin.dsl.module

val module = module(moduleDeclaration = ModuleDispatcher(6))
