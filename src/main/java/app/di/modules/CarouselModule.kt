package app.di.modules

import app.cms.carousel.CmsCarouselData
import app.cms.CmsComponentErrorHandler
import app.home.promo.AdvertiserDeeplinkHandler
import app.home.promo.FlowBase
import app.home.promo.ProductCarouselViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object CarouselModule {

    val module: Module = module {
        // As a factory, each lookup builds a new view model; parameters arrive in the order passed
        // to parametersOf.
        factory { (cmsCarouselData: CmsCarouselData, errorHandler: CmsComponentErrorHandler) ->
            ProductCarouselViewModel(cmsCarouselData, errorHandler, get(), get())
        }
        // The CMS screens' carousel cache (each screen's own) and the shared deeplink handler it holds.
        factory { CmsViewModelsProvider(get()) }
        factory<FlowBase> { AdvertiserDeeplinkHandler(get()) }
    }
}
