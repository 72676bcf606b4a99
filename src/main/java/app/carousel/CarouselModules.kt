/*
 * Registers the carousel's Koin bindings: the view model and use case get a new instance per
 * injection, while the mapper, pool and settings repository are shared singletons.
 */
package app.carousel

import app.session.MarketingBarSessionSettingsRepository
import app.session.ProductCarouselMapper
import network.ConnectionPool
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import productcarousel.GetProductCarouselUseCase

val carouselModule = module {
    factoryOf(::ProductCarouselViewModel)
    factoryOf(::GetProductCarouselUseCase)
    singleOf(::ProductCarouselMapper)
    singleOf(::ConnectionPool)
    singleOf(::MarketingBarSessionSettingsRepository)
}
