/*
 * Publishes one Koin module whose declarations come from ModuleLambda(20).
 */
package app.di8

import `in`.ModuleLambda
import org.koin.dsl.module

object AppModules {
    val appModule = module(moduleDeclaration = ModuleLambda(20))
}
