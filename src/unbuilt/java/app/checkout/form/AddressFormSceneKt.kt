/*
 * Renders an address entry form as one Compose column, plus a separate scrollable list of city
 * choices. The form only reads AddressFormComponentState; every edit, link tap and city action
 * goes out as an AddressFormEvent through the callback, so the caller owns the state and
 * recomposes with new values. One FocusRequester and one BringIntoViewRequester per Field are kept
 * across recompositions and attached to the inputs through withRequesters, which lets the trailing
 * effect move focus to whichever field the caller names. Post codes are edited as digits, capped
 * by the mask's placeholder count, and sent back after formatting.
 */
package app.checkout.form

import addressform.AddressFormComponentState
import addressmodel.AddressFormEvent
import addressform.CitySelectionDialogState
import addressform.AddressFormField as Field
import addresstype.AddressTypeSwitch
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.Button
import buttontheme.LocalButtonStyles
import city.CityInput
import com.bumptech.glide.d
import com.bumptech.glide.y
import com.bumptech.glide.z
import icons.LocalIcons
import app.input2.InputType
import listitem.ListItem
import listitem.LocalListItemStyles
import pl.jaltavik.eobuwieapp.R
import textinput.LocalTextInputStyles
import app.textinput.TextInput

/**
 * fieldErrors may be null and feeds each field's style and message. focusRequestKey is only a key
 * for the focus effect, so a new key with the same focusedField asks for focus again.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderAddressForm(
    addressFormComponentState: AddressFormComponentState,
    callback: (AddressFormEvent) -> Unit,
    fieldErrors: Map<Field, Any?>?,
    cityImeAction: Int = 7,
    focusedField: Field?,
    focusRequestKey: String?
) {
    val addressFormState = addressFormComponentState.addressFormState
    // A null configuration ends composition here, so nothing is drawn and the focus effect at the
    // end is never launched.
    val addressFormConfiguration = addressFormComponentState.addressFormConfiguration ?: return
    val postCodeMask = addressFormConfiguration.postCodeMask
    // These maps are built once per composition instance and cover every Field entry, so lookups
    // for any field find a requester; the same instances are used by the modifiers and by the
    // focus effect.
    val focusRequesters = remember { Field.entries.associateWith { FocusRequester() } }
    val bringIntoViewRequesters = remember { Field.entries.associateWith { BringIntoViewRequester() } }
    // Number of digit placeholders ("N") in the post code mask
    val postCodeDigitCount = postCodeMask?.takeIf { it.isNotBlank() }?.count { it.toString() == "N" }
    // Keyed on the configuration, the formatter lambda keeps its identity between recompositions,
    // so the transformation remembered from it is rebuilt only when the configuration changes.
    val postCodeFormatter = remember(addressFormConfiguration) {
        { text: String -> addressFormConfiguration.formatPostCode(text) }
    }
    // A blank but non-null mask still gets a transformation, while the digit cap and the
    // digit-only display below treat a blank mask like null.
    val postCodeTransformation = if (postCodeMask == null) {
        null
    } else {
        remember(postCodeFormatter) { PostCodeVisualTransformation(postCodeFormatter) }
    }

    Column {
        // The switch receives the raw state and callback and reports its own changes.
        if (addressFormComponentState.showAddressTypeSelection) {
            AddressTypeSwitch(addressFormState, callback)
            Spacer(Modifier.height(16.dp))
        }

        // Each editable field follows one pattern: its Field's requesters, style and message
        // looked up in fieldErrors, the current value from state, and a FieldValueChanged event
        // carrying the new text, so no field keeps its own copy of the value.
        TextInput(
            modifier = Modifier.withRequesters(Field.FIRST_NAME, focusRequesters, bringIntoViewRequesters),
            style = fieldErrors.z(Field.FIRST_NAME),
            placeholder = stringResource(R.string.address_form_scene_name_placeholder),
            text = addressFormState.firstName,
            message = fieldErrors.y(Field.FIRST_NAME),
            onValueChange = { callback(AddressFormEvent.FieldValueChanged(Field.FIRST_NAME, it)) },
            imeAction = w2.k_2.a(),
            capitalization = w2.m_2(3)
        )

        Spacer(Modifier.height(16.dp))

        TextInput(
            modifier = Modifier.withRequesters(Field.LAST_NAME, focusRequesters, bringIntoViewRequesters),
            style = fieldErrors.z(Field.LAST_NAME),
            placeholder = stringResource(R.string.address_form_scene_surname_placeholder),
            text = addressFormState.lastName,
            message = fieldErrors.y(Field.LAST_NAME),
            onValueChange = { callback(AddressFormEvent.FieldValueChanged(Field.LAST_NAME, it)) },
            imeAction = w2.k_2.a(),
            capitalization = w2.m_2(3)
        )

        // Only non-personal addresses render the block from d, which receives the same state,
        // configuration, requesters, errors and callback as the fields here.
        if (!addressFormState.isPersonalAddress) {
            d(
                addressFormState,
                addressFormConfiguration,
                focusRequesters,
                bringIntoViewRequesters,
                fieldErrors,
                callback
            )
        }

        Spacer(Modifier.height(16.dp))

        Row {
            // The country code prefix discards all input and has no requesters, so the focus
            // effect cannot target it; IntrinsicSize.Min keeps it as narrow as its content and
            // leaves the rest of the row to the weighted phone field.
            TextInput(
                modifier = Modifier.width(IntrinsicSize.Min),
                style = LocalTextInputStyles.current.readOnly(),
                text = addressFormConfiguration.countryCode,
                placeholder = stringResource(R.string.address_form_scene_prefix_placeholder),
                onValueChange = {}
            )
            Spacer(Modifier.width(16.dp))
            TextInput(
                modifier = Modifier
                    .weight(1f)
                    .withRequesters(Field.PHONE_NUMBER, focusRequesters, bringIntoViewRequesters),
                style = fieldErrors.z(Field.PHONE_NUMBER),
                text = addressFormState.phoneNumber,
                placeholder = stringResource(R.string.address_form_scene_phone_number_placeholder),
                inputType = InputType.Phone,
                message = fieldErrors.y(Field.PHONE_NUMBER),
                onValueChange = { callback(AddressFormEvent.FieldValueChanged(Field.PHONE_NUMBER, it)) },
                imeAction = w2.k_2.a()
            )
        }

        Spacer(Modifier.height(16.dp))

        TextInput(
            modifier = Modifier.withRequesters(Field.STREET, focusRequesters, bringIntoViewRequesters),
            style = fieldErrors.z(Field.STREET),
            placeholder = stringResource(R.string.address_form_scene_street_placeholder),
            text = addressFormState.street,
            message = fieldErrors.y(Field.STREET),
            onValueChange = { callback(AddressFormEvent.FieldValueChanged(Field.STREET, it)) },
            imeAction = w2.k_2.a(),
            capitalization = w2.m_2(3)
        )

        Spacer(Modifier.height(16.dp))

        Row {
            // Building and local numbers each take weight 1f, so they split the row equally.
            TextInput(
                modifier = Modifier
                    .weight(1f)
                    .withRequesters(Field.BUILDING_NUMBER, focusRequesters, bringIntoViewRequesters),
                style = fieldErrors.z(Field.BUILDING_NUMBER),
                text = addressFormState.buildingNumber,
                placeholder = stringResource(R.string.address_form_scene_home_number_placeholder),
                message = fieldErrors.y(Field.BUILDING_NUMBER),
                onValueChange = { callback(AddressFormEvent.FieldValueChanged(Field.BUILDING_NUMBER, it)) },
                imeAction = w2.k_2.a(),
                capitalization = w2.m_2(3)
            )
            Spacer(Modifier.width(16.dp))
            TextInput(
                modifier = Modifier
                    .weight(1f)
                    .withRequesters(Field.LOCAL_NUMBER, focusRequesters, bringIntoViewRequesters),
                style = fieldErrors.z(Field.LOCAL_NUMBER),
                text = addressFormState.localNumber,
                placeholder = stringResource(R.string.address_form_scene_flat_number_placeholder),
                message = fieldErrors.y(Field.LOCAL_NUMBER),
                onValueChange = { callback(AddressFormEvent.FieldValueChanged(Field.LOCAL_NUMBER, it)) },
                imeAction = w2.k_2.a(),
                capitalization = w2.m_2(3)
            )
        }

        Spacer(Modifier.height(16.dp))

        // With a non-blank mask only the digits of the stored post code are shown; the mask is applied visually
        val postCodeText = addressFormState.postCode?.let { inputText ->
            postCodeMask?.takeIf { it.isNotBlank() }?.let { inputText.filter { it.isDigit() } } ?: inputText
        }
        // Edits are reduced to digits, dropped entirely if there are more digits than the mask has
        // placeholders, and otherwise sent formatted. Example with mask "NN-NNN": the cap is 5, so
        // typing a sixth digit after "12345" gives 6 digits, no event fires and the field keeps
        // its old value.
        TextInput(
            modifier = Modifier.withRequesters(Field.POST_CODE, focusRequesters, bringIntoViewRequesters),
            style = fieldErrors.z(Field.POST_CODE),
            text = postCodeText,
            placeholder = stringResource(R.string.address_form_scene_post_code_placeholder),
            inputType = addressFormConfiguration.postCodeFormat.inputType,
            message = fieldErrors.y(Field.POST_CODE),
            onValueChange = { text ->
                val digits = text.filter { it.isDigit() }
                if (postCodeDigitCount == null || digits.length <= postCodeDigitCount) {
                    // Formatting runs on the digits rather than the raw text, so separators typed
                    // by the user or added by the visual transformation are removed first.
                    callback(AddressFormEvent.FieldValueChanged(Field.POST_CODE, postCodeFormatter(digits)))
                }
            },
            imeAction = w2.k_2.a(),
            visualTransformation = postCodeTransformation
        )

        if (addressFormConfiguration.showPostCodePlacesLink) {
            // The link text is resolved during composition because stringResource is composable
            // and cannot be called inside onClick; the event carries the resolved string.
            val link = stringResource(R.string.address_form_scene_post_code_button_link)
            Button(
                style = LocalButtonStyles.current.link,
                text = stringResource(R.string.address_form_scene_post_code_button_text),
                onClick = { callback(AddressFormEvent.LinkClicked(link)) },
                isLoading = false
            )
        }

        Spacer(Modifier.height(16.dp))

        // CityInput gets the caller's IME action and a flag from a type check on the dialog state,
        // so any other dialog state, or null, counts as false.
        CityInput(
            addressFormState,
            addressFormConfiguration,
            focusRequesters,
            bringIntoViewRequesters,
            fieldErrors,
            cityImeAction,
            addressFormComponentState.dialogState is CitySelectionDialogState,
            callback
        )

        Spacer(Modifier.height(16.dp))

        // Country passes a read-only style as an extra argument to z, yet edits are still
        // forwarded through the callback.
        TextInput(
            modifier = Modifier.withRequesters(Field.COUNTRY, focusRequesters, bringIntoViewRequesters),
            style = fieldErrors.z(Field.COUNTRY, LocalTextInputStyles.current.readOnly()),
            text = addressFormState.country,
            placeholder = stringResource(R.string.address_form_scene_country_placeholder),
            message = fieldErrors.y(Field.COUNTRY),
            onValueChange = { callback(AddressFormEvent.FieldValueChanged(Field.COUNTRY, it)) }
        )
    }

    // Runs after composition, so the requesters are attached by then; a change to either key
    // cancels a pending bringIntoView, which suspends, and starts over, and a null field does
    // nothing.
    LaunchedEffect(focusedField, focusRequestKey) {
        if (focusedField != null) {
            focusRequesters[focusedField]?.requestFocus()
            bringIntoViewRequesters[focusedField]?.bringIntoView()
        }
    }
}

/**
 * Every place is listed in the given order inside its own vertical scroll; a tap reports that
 * place's string to onPlaceClick, and no selection is stored here.
 */
@Composable
fun renderPlaceSuggestions(
    state: CitySelectionDialogState,
    onPlaceClick: (String) -> Unit
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        for (place in state.places) {
            val style = LocalListItemStyles.current.regular()
            // The selected place is marked with a check icon
            val icon = LocalIcons.current.checkmark().takeIf { place == state.selectedCity }
            // The click lambda captures this iteration's place, so each row reports its own value.
            ListItem(style, place, null, icon, { onPlaceClick(place) }, {}, null)
        }
    }
}

/**
 * Adds the focus requester first and the bring-into-view requester on top, each only when the map
 * holds one for the field; with neither it returns the receiver unchanged.
 */
@OptIn(ExperimentalFoundationApi::class)
private inline fun Modifier.withRequesters(
    field: Field,
    focusRequesters: Map<Field, FocusRequester>,
    bringIntoViewRequesters: Map<Field, BringIntoViewRequester>
): Modifier {
    val focusable = focusRequesters[field]?.let { focusRequester(it) } ?: this
    return bringIntoViewRequesters[field]?.let { focusable.bringIntoViewRequester(it) } ?: focusable
}
