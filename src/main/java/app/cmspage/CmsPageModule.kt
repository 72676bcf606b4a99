/*
 * Registers with Koin the CMS page view model, which is built from screen arguments passed in when
 * it is created, plus factories for the page repository and the navigator; the view model's other
 * dependencies come from the container.
 */
package app.cmspage

import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class CmsPageModule {

    companion object {
        val module = module {
            viewModel { (args: CmsPageScreenArgs) ->
                CmsPageViewModel(
                    args = args,
                    moduleNavigator = get(),
                    getCmsPageUseCase = get(),
                    cmsViewModel = get()
                )
            }

            // A new app.cms4.CmsPageRepository wrapping a cms.CmsPageRepository is built on each
            // request, and it is what the view model receives as getCmsPageUseCase.
            factory { app.cms4.CmsPageRepository(cms.CmsPageRepository(get())) }

            factory {
                CmsPageNavigator(
                    activityNavigator = get(),
                    appNavigator = get()
                )
            }
        }
    }
}
