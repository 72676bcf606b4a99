package dalvoDor

import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import app.coroutine.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.SizeTableContentMapper
import app.dalvodor.DalvoDorScreenState

class DalvoDorViewModel(
    args: DalvoDorScreenArgs,
) : BaseViewModel() {
    /**
     * Rows are mapped once at construction; the title is passed through unchanged from the same
     * size table args.
     */
    private val _state: MutableStateFlow<DalvoDorScreenState> =
        MutableStateFlow(DalvoDorScreenState(collectionRows = SizeTableContentMapper.toCollectionRows(args.dalvoDor.rows), title = args.dalvoDor.title))
}
