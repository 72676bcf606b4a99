package app.cart

// Cart screen events that carry no data; CartViewModel.handleIntent dispatches on them.

object CheckoutClicked : DialogEvent()

object DismissSnackbar : DialogEvent()

object ContinueCheckout : DialogEvent()

object ToggleSummary : DialogEvent()

object ShowInfoDialog : DialogEvent()

object ScreenStopped : DialogEvent()

object OpenDeliveryInfo : DialogEvent()

object OpenReturnsInfo : DialogEvent()

object RefreshData : DataEvent()

object NavigateBackEvent : ScreenEvent()

object DeleteDiscountCode : ScreenEvent()

object RemoveUnavailableProducts : ScreenEvent()
