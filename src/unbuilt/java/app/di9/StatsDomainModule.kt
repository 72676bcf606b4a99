/*
 * Binds StatsUseCase to StatsUseCaseImpl, creating a new instance per request over the resolved
 * StatsRepository.
 */
package app.di9

import org.koin.core.module.Module
import org.koin.dsl.module

object StatsDomainModule {

    val module: Module = module {
        factory<StatsUseCase> { p1 ->

            StatsUseCaseImpl(
                statsRepository = get<StatsRepository>()
            )
        }
    }
}
