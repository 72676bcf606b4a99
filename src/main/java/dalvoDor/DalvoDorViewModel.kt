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
     * Columns are mapped once at construction; the measure instruction is passed through unchanged
     * from the same size table args.
     */
    val state: MutableStateFlow<DalvoDorScreenState> =
        MutableStateFlow(DalvoDorScreenState(dalvoDor = SizeTableContentMapper.toCollectionRows(args.dalvoDor.tableColumns), measureInstruction = args.dalvoDor.measureInstruction))
}
