/*
 * Registers a Koin module that builds AppErrorViewModel from caller-supplied AppErrorArgs and an
 * injected navigator.
 */
package apperror

import com.valvotra.modivoapp.feature.apperror.AppErrorArgs
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

object AppErrorModules {

    val appModule = module {
        viewModel { (args: AppErrorArgs) ->
            AppErrorViewModel(
                appNavigator = get(),
                args = args,
            )
        }
    }
}
