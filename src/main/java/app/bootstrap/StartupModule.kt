package app.bootstrap

import org.koin.dsl.module

/**
 * What App.onCreate gets from Koin for its start-up work.
 */
object StartupModule {
    @JvmField
    val module = module {
        single { StartupWorker(emptyList()) }
    }
}
