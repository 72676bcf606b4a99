/*
 * Registers ListingViewModel through Koin's Android view model DSL, each built from the resolved
 * listing use case and request body provider.
 */
package app.di9

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object StatsPresentationModule {

    val module: Module = module {
        viewModel<ListingViewModel> { p1 ->

            ListingViewModel(
                getListingUseCase = get<GetListingUseCase>(),
                requestBodyProvider = get<ListingRequestBodyProvider>(),
            )
        }
    }
}
