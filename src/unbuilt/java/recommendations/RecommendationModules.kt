/*
 * Registers a single shared RecommendationRepositoryImpl whose two dependencies Koin resolves.
 */
package recommendations

import org.koin.dsl.module

object RecommendationModules {
    val koinModule = module {
        single<RecommendationRepository> { RecommendationRepositoryImpl(get(), get()) }
    }
}
