package app.stats.feature

import app.di9.StatsDataModule
import app.di9.StatsDomainModule
import app.di9.StatsPresentationModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This object is responsible for providing the Stats feature in Koin DI
 */
object StatsFeatureModule {

    /**
     * Bundles the data, domain and presentation modules so loading this one module registers all
     * three layers.
     */
    val module: Module = module {
        includes(
            StatsDataModule.module,
            StatsDomainModule.module,
            StatsPresentationModule.module
        )
    }
}
