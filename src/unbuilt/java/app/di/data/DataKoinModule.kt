/*
 * Binds the app API data sources and the language and CMS repositories built on them, plus the
 * banner action use case. The data sources and language repository are singletons. The use case
 * and CMS repository are factories, so each request gets a new instance.
 */
package app.di.data

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Data bindings: app API data sources, repositories and banner actions.
 */
val dataKoinModule: Module =
    module {
        single<AppApiLocalDataSource> {
            AppApiLocalDataSourceImpl(
                context = get(),
                json = get(),
            )
        }

        single<AppApiRemoteDataSource> {
            AppApiRemoteDataSourceImpl(
                httpClient = get(),
            )
        }

        // Receives the remote and local data sources bound above. It holds the same single
        // instances that CmsRepository receives.
        single<ILanguageRepository> {
            LanguageRepository(
                remoteDataSource = get<AppApiRemoteDataSource>(),
                localDataSource = get<AppApiLocalDataSource>(),
            )
        }

        // Factory scope means every injection builds a new use case with the dependencies resolved
        // at that moment.
        factory<IBannerActionUseCase> {
            BannerActionUseCase(
                context = get(),
                startSearchUseCase = get(),
                addProductToBasketUseCase = get(),
                ClusterFacade = get(),
                analyticsProcessor = get(),
                userJourney = get(),
            )
        }

        factory<ICmsRepository> {
            CmsRepository(
                localDataSource = get<AppApiLocalDataSource>(),
                remoteDataSource = get<AppApiRemoteDataSource>(),
                analyticsProcessor = get<AnalyticsEventProcessor>(),
            )
        }
    }
