/*
 * Wires the navigation and filter screens into Koin. The ProductNavigator is built fresh with its
 * two collaborators taken from the container. Each filter view model takes its screen args from
 * the caller's parametersOf and takes any other dependencies from the container. The order of
 * constructor arguments differs between the view models.
 */
package app.navigation5

import app.action.AggregatedFilterViewModel
import app.categoriesfilter.CategoriesFilterViewModel
import app.filters.usecase.GetCategoriesFilterUseCase
import app.colorfilter.ColorFilterViewModel
import app.productlisting.multiselect.DradaVanViewModel
import com.valvotra.modivoapp.feature.productlisting.common.AggregatedFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.CategoriesFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.RangeScreenFilterArgs
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import app.filter.range.RangeFilterViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

object NavigationModules {
    val module = module {
        // The two get() calls resolve ActivityNavigator and AppNavigator by the types of
        // ProductNavigator's constructor parameters.
        factory { ProductNavigator(get(), get()) }
        // The filter screen hands its navigation args through parametersOf.
        viewModel { (args: AggregatedFilterScreenArgs) -> AggregatedFilterViewModel(get(), args) }
        viewModel { (args: DradaVanScreenArgs) -> DradaVanViewModel(args, get()) }
        viewModel { (args: RangeScreenFilterArgs) -> RangeFilterViewModel(get(), args) }
        // ColorFilterViewModel needs only its args, so nothing is looked up in the container.
        viewModel { (args: ColorFilterScreenArgs) -> ColorFilterViewModel(args) }
        // The type in the destructured parameter must match what the screen passes, or resolution
        // fails when the view model is created.
        viewModel { (args: CategoriesFilterScreenArgs) -> CategoriesFilterViewModel(args, get(), get()) }
        // Builds a new use case on every request, resolving each constructor parameter from the
        // container.
        factoryOf(::GetCategoriesFilterUseCase)
    }
}
