package paymentmethods

import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData

/**
 * What the payment methods screen hands `PaymentMethodsViewModel.onIntent` (held by no file; the
 * cases are the ones the view model handles).
 */
sealed class PaymentMethodsIntent

/** The card screen returned; [data] is null when no card was chosen there. */
data class OnCardDataSelected(val data: PaymentExtraData?) : PaymentMethodsIntent()

/** The Klarna category screen returned; [data] is null when no category was chosen there. */
data class OnKlarnaSelected(val data: PaymentExtraData?) : PaymentMethodsIntent()

/** An unavailable method was tapped: the screen explains why in a dialog. */
object OnUnavailableMethodTapped : PaymentMethodsIntent()

/** The unavailable-method dialog was closed. */
object OnDialogDismissed : PaymentMethodsIntent()

/** Asks whether Google Pay can be offered, so the list can show it. */
object OnGooglePayCheck : PaymentMethodsIntent()
