/*
 * Each ListingService request builds a new service from a caller-passed parameter.
 */
package app.di9

import org.koin.core.module.Module
import org.koin.dsl.module

object StatsDataModule {

    val module: Module = module {
        factory<ListingService> { p1 ->

            ListingApiServiceBuilder(p1.get()).invoke()
        }
    }
}
