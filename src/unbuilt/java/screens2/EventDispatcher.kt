/*
 * Turns raw callback values from many screens into intents or plain values and passes them to
 * dispatch. An integer index fixed at construction chooses the conversion. Each branch casts its
 * value to the type that branch expects, so a caller passing another type gets a
 * ClassCastException. Index 19 is reached through the Boolean constructor, whose flag is ignored.
 * Any index above 28 or below 0 falls to the building-number field.
 */
package screens2

import sellevel.OnLinkClick
import app.addressform.FieldChangedIntent
import addressform.AddressFormField
import analytics.event.CheckoutStepCartEvent
import app.checkout.flow.GoBack
import app.checkout.flow.OnSelectAnotherDeliveryPoint
import app.checkout.flow.OpenDeliveryMethods
import checkoutmodel.DeliveryMethod
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesNavResult
import com.valvotra.modivoapp.feature.checkout.common.PaymentCardDataNavResult
import com.valvotra.thesign.resources.Label
import app.ui.util.SharedComponents
import app.productlisting.filters.OnRangeValueChangeFinished
import app.productlisting.filters.OnRangeValueChanged
import login.OnPasswordInputTextChanged
import login.PasswordFocusChanged
import m1.r_2
import m1.s_2
import membership.CodeSubmitted
import app.membership2.InputCodeChanged
import paymentmethods.KlarnaCategoriesResult
import paymentmethods.PaymentCardDataResult
import pl.jaltavik.eobuwieapp.R
import setnewpassword.OnNewPasswordInputTextChanged
import setnewpassword.OnPasswordFocusChanged
import app.ui.setnewpassword.OnRepeatedPasswordInputTextChanged
import app.telmevel.ServiceLinkClicked
import steps.CheckoutStep
import textinput.TextChanged
import analytics.tracking.AnalyticsTracker
import w2.y_2

/** Shared callback that maps a UI value to an event for [dispatch]; [index] selects the mapping. */
class EventDispatcher(val index: Int, val dispatch: (Any?) -> Unit) : (Any?) -> Unit
{
    /** Selects the favorites error mapping. */
    constructor(marker: Boolean, dispatch: (Any?) -> Unit) : this(19, dispatch)

    override fun invoke(value: Any?)
    {
        when(index)
        {
            // Only CART has an effect: it tracks the cart step event and then dispatches GoBack.
            // The other two steps do nothing.
            0 -> {
                when (value as CheckoutStep) {
                    CheckoutStep.CART -> {
                        AnalyticsTracker.track(CheckoutStepCartEvent())

                        dispatch(GoBack)
                    }

                    CheckoutStep.DELIVERY_AND_PAYMENT -> Unit

                    CheckoutStep.SUMMARY -> Unit
                }
            }

            1 -> dispatch(OpenDeliveryMethods(value as DeliveryMethod))
            2 -> dispatch(OnSelectAnotherDeliveryPoint(value as DeliveryMethod))
            3 -> dispatch(CodeSubmitted)
            4 -> dispatch(InputCodeChanged(value as String))
            // Indexes 5, 12 and 15 cast the value to r_2 and then to s_2 before reading a() or
            // b(), so the value must be an s_2.
            5 -> dispatch(PasswordFocusChanged(((value as r_2) as s_2).a()))
            6 -> dispatch(OnPasswordInputTextChanged(value as String))
            // Indexes 7, 9, 17, 18, 23 and 24 forward the value unchanged after a type cast, so
            // the receiver gets the raw Boolean, String or DeliveryMethod.
            7 -> dispatch(value as Boolean)
            8 -> dispatch(ServiceLinkClicked(value as String))
            9 -> dispatch(value as Boolean)
            10 -> {
                // Only a PaymentCardDataNavResult or KlarnaCategoriesNavResult payload produces an
                // intent. Any other payload dispatches nothing.
                val result = value as NavigationResult
                (result.value as? PaymentCardDataNavResult)?.let { dispatch(PaymentCardDataResult(it.data)) }
                (result.value as? KlarnaCategoriesNavResult)?.let { dispatch(KlarnaCategoriesResult(it.categories)) }
            }
            11 -> dispatch(OnLinkClick(value as String))
            12 -> dispatch(OnPasswordFocusChanged(((value as r_2) as s_2).a()))
            13 -> dispatch(OnNewPasswordInputTextChanged(value as String))
            14 -> dispatch(OnRepeatedPasswordInputTextChanged(value as String))
            15 -> dispatch(((value as r_2) as s_2).b())
            16 -> dispatch((value as y_2).a.b)
            17 -> dispatch(value as String)
            18 -> dispatch(value as Boolean)
            // Wraps the Throwable into an error message that carries the add-to-favorites snackbar
            // label.
            19 -> dispatch(
                SharedComponents.errorMessage(
                    value as Throwable,
                    Label.fromResource(R.string.snackbar_error_add_to_favorites)
                )
            )
            20 -> dispatch(TextChanged(value as String))
            21 -> dispatch(OnRangeValueChanged(value as Pair<Float, Float>))
            22 -> dispatch(OnRangeValueChangeFinished(value as Pair<Float, Float>))
            23 -> dispatch(value as DeliveryMethod)
            24 -> dispatch(value as DeliveryMethod)
            // Indexes 25 to 28 and the default tag the entered String with its address field. For
            // example, index 26 with "abc" dispatches FieldChangedIntent(LAST_NAME, "abc").
            25 -> dispatch(FieldChangedIntent(AddressFormField.FIRST_NAME, value as String))
            26 -> dispatch(FieldChangedIntent(AddressFormField.LAST_NAME, value as String))
            27 -> dispatch(FieldChangedIntent(AddressFormField.PHONE_NUMBER, value as String))
            28 -> dispatch(FieldChangedIntent(AddressFormField.STREET, value as String))
            else -> dispatch(FieldChangedIntent(AddressFormField.BUILDING_NUMBER, value as String))
        }
    }
}
