/*
 * Marks the notifications discount summary as displayed once per view model, from a coroutine
 * started at construction.
 */
package pl.jaltavik.notificationsdiscount.presentation.summary

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import usecase.SetNotificationDiscountSummaryDisplayedUseCase

import kotlinx.coroutines.launch

/**
 * A screen showing summary of notifications discount.
 */
class NotificationsDiscountSummaryViewModel(
    private val setNotificationDiscountSummaryDisplayedUseCase: SetNotificationDiscountSummaryDisplayedUseCase
) : ViewModel() {

    init {
        // Tied to viewModelScope: clearing the view model before the call ends cancels it.
        viewModelScope.launch {
            setNotificationDiscountSummaryDisplayedUseCase()
        }
    }
}
