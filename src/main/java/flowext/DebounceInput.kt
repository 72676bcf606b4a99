package flowext

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/** Typed input settles for this long before it is acted on. */
private const val INPUT_DEBOUNCE_MILLIS = 300L

/** Passes on a typed value only once the user has stopped typing for a moment. */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounceInput(): Flow<T> = debounce(INPUT_DEBOUNCE_MILLIS)
