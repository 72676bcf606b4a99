/*
 * Koin module that wires the app's navigator, deeplink builder, and the search and category view
 * models.
 */
package app.di14

import app.address.DeeplinkBuilder
import app.ui.screens.SearchViewModel
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import categories2.CategoriesViewModel
import com.valvotra.modivoapp.feature.search.common.CategoriesScreenArgs
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // A new navigator is built on each request, unlike the single deeplink builder.
    factory { BrandsModuleNavigator(get(), get()) }
    // The categories screen arguments must be passed as a Koin parameter.
    viewModel { (args: CategoriesScreenArgs) -> CategoriesViewModel(args, get(), get()) }
    viewModel { SearchViewModel(get(), get(), get(), get()) }
    // The deeplink builder.
    single { DeeplinkBuilder() }
    // The CMS search screen's view model.
    viewModel { (args: SearchScreenArgs) ->
        app.cms.ui.SearchViewModel(args, get(), get(), get(), get(), get(), get(), get())
    }
}
