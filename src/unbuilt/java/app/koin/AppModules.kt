/*
 * Combines six Koin modules into one application module through includes, adding no definitions of
 * its own.
 */
package app.koin

import app.koin.factories.FeatureModules
import org.koin.dsl.module

object AppModules {
    val module = module {
        includes(
            CoreModule.module,
            UpOverrideCache.module,
            KoinModule,
            FeatureModules.module,
            CommonModules.module,
            ConfigModule.module
        )
    }
}
