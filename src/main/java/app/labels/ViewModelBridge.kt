package app.labels

import com.valvotra.thesign.resources.Label
import com.valvotra.thesign.resources.LabelDefaults
import pl.jaltavik.eobuwieapp.R

/**
 * The gift card form's required-field errors (the same labels as app.ui.helpers.ViewModelBridge's
 * getGiftCardNumberEmptyError/getGiftCardPinEmptyError).
 */
object ViewModelBridge {
    fun cardNumberRequiredError(): Label =
        LabelDefaults.createResourceLabel(R.string.gift_card_form_input_card_number_empty_error_message)

    fun cardPinRequiredError(): Label =
        LabelDefaults.createResourceLabel(R.string.gift_card_form_input_card_pin_empty_error_message)
}
