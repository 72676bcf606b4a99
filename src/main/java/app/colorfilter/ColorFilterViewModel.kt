package app.colorfilter

import androidx.lifecycle.ViewModel
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow

class ColorFilterViewModel(
    args: ColorFilterScreenArgs
) : ViewModel() {

    /**
     * Starts from the navigation arguments.
     */
    val state = MutableStateFlow(createScreenState(args))
}
