package app.productlisting.multiselect

import androidx.lifecycle.ViewModel
import app.common.toScreenState
import app.navigation5.ProductNavigator
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow

internal class DradaVanViewModel(
        args: DradaVanScreenArgs,
        val moduleNavigator: ProductNavigator
) : ViewModel() {
    /**
     * State is derived once from the navigation arguments when the view model is created.
     */
    val screenState = MutableStateFlow(args.toScreenState())
}
