/*
 * Holds one Koin module built from ModuleLambda(10), with createdAtStart set to false.
 */
package app.di19

import app.di18.ModuleLambda
import org.koin.dsl.module

abstract class AppModule {
    companion object {
        val module: org.koin.core.module.Module = module(
            createdAtStart = false,
            moduleDeclaration = ModuleLambda(10)
        )
    }
}
