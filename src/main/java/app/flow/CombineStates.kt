package app.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * One state of the latest values of [first], [second] and [third], as [transform] merges them;
 * kept in the view model's scope while it is collected, and starting from their current values.
 */
fun <A, B, C, R> ViewModel.combineStates(
    first: StateFlow<A>,
    second: StateFlow<B>,
    third: StateFlow<C>,
    transform: (A, B, C) -> R
): StateFlow<R> = combine(first, second, third, transform)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), transform(first.value, second.value, third.value))
