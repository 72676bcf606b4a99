package app.di15

import org.koin.dsl.module

object AppKoinModules {
    /**
     * Defines appModule as one Koin module built from the build-type and binding helpers, applied
     * in that order.
     */
    val appModule = module {
        appBuildTypeModule()
        appBindModule()
    }
}
