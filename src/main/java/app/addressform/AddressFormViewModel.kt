/*
 * Keeps the state of an address form in one state flow and rebuilds it with copy on every user
 * intent or external call, so each field change also refreshes that field's validation error. Post
 * code edits pass through onPostCodeChanged into postCodeInput. From there a debounced collector
 * hands complete codes to loadPostCodePlaces, whose results fill the city, switch it to
 * autocomplete or flag the post code. The market fetched in init decides whether post code and
 * city validation and this lookup chain run at all. Callers use collectFieldErrors to get the full
 * error map, setErrors or showFieldErrors to show errors, and applyAddress to build a form state
 * from saved user data.
 */
package app.addressform

import addressform.AddressFormComponentState
import addressform.AddressFormField
import addressform.AddressFormState
import addressform.CityComponentType
import addressform.CitySelectionDialogState
import app.coroutine.BaseViewModel
import app.progress.MarketDetails
import app.progress.MarketServiceType
import app.user.UserAddressData
import com.valvotra.thesign.resources.Label
import flowext.debounceInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import labels.toLabel
import app.market.selection.GetSelectedMarketUseCase
import parcel.AppNavigator
import places.GetPostCodePlacesUseCase
import pl.jaltavik.eobuwieapp.R
import app.form.validation.FieldName as ValidationFieldType
import app.form.validation.ValidationItem
import java.util.UUID

class AddressFormViewModel(
    private val appNavigator: AppNavigator,
    private val getPostCodePlacesUseCase: GetPostCodePlacesUseCase,
    private val getSelectedMarketUseCase: GetSelectedMarketUseCase,
) : BaseViewModel() {

    /**
     * Holds the places from the last lookup that reached setReceivedLabels. SelectPlaceIntent
     * opens the city dialog only when this list is non-empty, and it hands the dialog a copy, so a
     * later clear() does not change a dialog that is already open.
     */
    private var placesList = ArrayList<String>()
    /**
     * Set to the code of the newest lookup before it starts. A reply for any other code is
     * ignored, so an older request that finishes late cannot overwrite the city or errors.
     */
    private var latestPostCodeLookup: String? = null
    /**
     * A state flow does not emit a value equal to its current one. onPostCodeChanged therefore
     * writes "" for incomplete codes, so the same full code typed again is emitted again.
     */
    private val postCodeInput = MutableStateFlow("")

    /**
     * Each update replaces the whole value, so related fields such as city, configuration and
     * errors change together in one emission.
     */
    private val state = MutableStateFlow(
        AddressFormComponentState(
            addressFormState = AddressFormState.empty()
        )
    )

    /**
     * This is set only once the market loads in init. Until then, or when that load fails, post
     * code place validation counts as disabled.
     */
    private var defaultMarket: MarketDetails? = null

    init {
        // The collector is launched only after the market call returns. If that call throws, the
        // empty onError swallows it, no lookups ever run and defaultMarket stays null.
        launchCatching(
            block = {
                defaultMarket = getSelectedMarketUseCase()

                // Looks up the places of every complete post code typed in.
                launch {
                    // collectLatest drops work on an older code when a newer one arrives. Late
                    // replies are also guarded by latestPostCodeLookup inside loadPostCodePlaces.
                    postCodeInput
                        .filter { it.isNotEmpty() }
                        .debounceInput()
                        .collectLatest(::loadPostCodePlaces)
                }
            },
            onError = {},
        )
    }

    fun onIntent(intent: AddressFormIntent) {
        when (intent) {
            is FieldChangedIntent -> {
                // The whole form is validated, but putOrRemove only updates this field's entry.
                // Example: if POST_CODE already shows an error, an invalid keystroke keeps that
                // same error and a valid value removes it. If the field had no error, none is
                // added while typing.
                val addressFormState =
                    state.value.addressFormState.copyWithValue(intent.field, intent.value)
                state.value =
                    state.value.copy(
                        addressFormState = addressFormState,
                        addressFormErrors = state.value.addressFormErrors.putOrRemove(
                            key = intent.field,
                            validationErrors = addressFormState.getValidationErrors(defaultMarket?.isServiceEnabled(MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY) == true),
                            isPersonal = false,
                        )
                    )

                // The lookup path runs only when the market has post code and city validation
                // enabled. onPostCodeChanged also clears the city on every post code change.
                if (defaultMarket?.isServiceEnabled(MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY) == true
                    && intent.field == AddressFormField.POST_CODE
                ) {
                    onPostCodeChanged(intent.value)
                }
            }

            is ToggleValidationIntent ->
                state.value =
                    state.value.copy(
                        addressFormState = state.value.addressFormState.withPersonalAddress(
                            intent.enabled
                        )
                    )

            is SelectPlaceIntent ->
                if (placesList.isNotEmpty()) {
                    // The current city is passed along as the dialog's selection. With no stored
                    // places this intent does nothing.
                    state.value =
                        state.value.copy(
                            dialogState = CitySelectionDialogState(
                                selectedCity = state.value.addressFormState.city,
                                places = ArrayList(placesList)
                            )
                        )
                }

            is CitySelectedIntent -> {
                // Handles the chosen city the same way as a typed field change, then closes the
                // dialog by setting dialogState to null.
                val addressFormState =
                    state.value.addressFormState.copyWithValue(AddressFormField.CITY, intent.city)
                state.value =
                    state.value.copy(
                        addressFormState = addressFormState,
                        addressFormErrors = state.value.addressFormErrors.putOrRemove(
                            key = AddressFormField.CITY,
                            validationErrors = addressFormState.getValidationErrors(defaultMarket?.isServiceEnabled(MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY) == true),
                            isPersonal = false,
                        ),
                        dialogState = null,
                    )
            }

            is NavigateIntent ->
                appNavigator.openUrl(intent.url)

            // Closes any open city dialog and leaves the rest of the state unchanged.
            NoOpEvent ->
                state.value = state.value.copy(
                    dialogState = null,
                )
        }
    }

    // An invalid field keeps its current error and only gets a new one when [isPersonal]; a valid field loses it.
    private fun Map<AddressFormField, Label>.putOrRemove(
        key: AddressFormField,
        validationErrors: Map<AddressFormField, Label>,
        isPersonal: Boolean,
    ): Map<AddressFormField, Label> =
        (validationErrors[key]
            ?.let {
                // Works on a copy, so the receiver map is never changed. showPlacesNotFound is the
                // only caller here that passes isPersonal = true to force a new error in.
                toMutableMap().apply {
                    if (isPersonal) {
                        this[key] = it
                    }
                }
            }
            ?: toMutableMap().apply {
                remove(key)
            }).toMap()

    /**
     * The map is a LinkedHashMap, so it keeps the order from getValidationErrors. setErrors gives
     * focus to the first key, so this order decides which field gets focus.
     */
    fun collectFieldErrors(): LinkedHashMap<AddressFormField, Label> {
        val validationErrors = LinkedHashMap(state.value.addressFormState.getValidationErrors(defaultMarket?.isServiceEnabled(MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY) == true))

        val addressFormState = state.value.addressFormState
        val config = state.value.addressFormConfiguration

        // The extra post code checks run only with the validation service on, and only when the
        // post code does not already have an error.
        if (defaultMarket?.isServiceEnabled(MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY) == true &&
            !validationErrors.containsKey(AddressFormField.POST_CODE)
        ) {
            when {
                // Example: with a mask of length 6, a code of length 5 gets the invalid error. A
                // null code gives null, which differs from 6, so it fails too. When both sides are
                // null they are equal, and this branch is skipped.
                addressFormState.postCode?.length != config?.postCodeMask?.length -> {
                    validationErrors[AddressFormField.POST_CODE] =
                        Label.fromResource(R.string.address_form_scene_post_code_invalid_error_message)
                }

                // A city that is invalid while its component is still DISABLED means no places
                // were received. The error is then put on the post code instead.
                validationErrors.containsKey(AddressFormField.CITY) &&
                        config?.cityComponentType == CityComponentType.DISABLED -> {
                    validationErrors[AddressFormField.POST_CODE] =
                        Label.fromResource(R.string.address_form_scene_post_code_places_not_found_message)
                }
            }
        }

        return validationErrors
    }

    /**
     * Item types with no matching form field are dropped before the errors are shown.
     */
    fun showFieldErrors(fieldErrors: List<ValidationItem>, getFocus: Boolean) {
        setErrors(fieldErrors.mapFieldErrors(), getFocus)
    }

    fun setErrors(errors: Map<AddressFormField, Label>, getFocus: Boolean) {
        // An empty map moves no focus. The first key in iteration order is the field that gets
        // focus.
        val focusedField = errors.keys.firstOrNull()
        // Replaces the whole error map. The new random UUID changes the state value even if the
        // errors are the same as before.
        state.value = state.value.copy(
            addressFormErrors = errors,
            addressValidationUUID = UUID.randomUUID().toString()
        )
        // The focus request is a second, separate update. With getFocus false, any earlier
        // requestFocusToFormField stays as it was.
        if (getFocus && focusedField != null) {
            state.value = state.value.copy(
                requestFocusToFormField = focusedField
            )
        }
    }

    /**
     * associate keeps the last item for a repeated field. Example: a CITY item with errors
     * ["a","b"] becomes CITY to a label of "a\nb". Unmapped types turn into a null key, which
     * filterKeys removes before the !! runs.
     */
    private fun List<ValidationItem>.mapFieldErrors(): Map<AddressFormField, Label> =
        associate {
            when (it.field) {
                ValidationFieldType.LAST_NAME -> AddressFormField.LAST_NAME
                ValidationFieldType.FIRST_NAME -> AddressFormField.FIRST_NAME
                ValidationFieldType.PHONE_NUMBER -> AddressFormField.PHONE_NUMBER
                ValidationFieldType.POST_CODE -> AddressFormField.POST_CODE
                ValidationFieldType.CITY -> AddressFormField.CITY
                ValidationFieldType.STREET -> AddressFormField.STREET
                ValidationFieldType.BUILDING_NUMBER -> AddressFormField.BUILDING_NUMBER
                ValidationFieldType.LOCAL_NUMBER -> AddressFormField.LOCAL_NUMBER
                ValidationFieldType.COMPANY_NAME -> AddressFormField.COMPANY_NAME
                ValidationFieldType.VAT_ID -> AddressFormField.VAT_ID
                else -> null
            }.run { this to it.errors.joinToString(separator = "\n").toLabel() }
        }
            .filterKeys { it != null }
            .mapKeys { it.key!! }

    fun onPostCodeChanged(postCode: String) {
        // Every change clears the city and disables its component until places arrive, even for
        // codes that will not be looked up. A null configuration stays null.
        state.value = state.value.copy(
            addressFormState = state.value.addressFormState.copyWithValue(AddressFormField.CITY, null),
            addressFormConfiguration = state.value.addressFormConfiguration?.copy(
                cityComponentType = CityComponentType.DISABLED,
            ),
        )

        val config = state.value.addressFormConfiguration
        // Only a post code as long as the mask reaches the lookup. Anything shorter or longer
        // sends "", which the isNotEmpty filter drops. The state flow still takes that "", so
        // retyping the last full code after editing it starts a new lookup.
        if (config != null && config.postCodeMask != null && postCode.length == config.postCodeMask.length) {
            postCodeInput.value = postCode
        } else {
            postCodeInput.value = ""
        }
    }

    /**
     * Used when a lookup fails. isPersonal = true forces the not-found message onto POST_CODE,
     * whether or not it had an error before. The city is also cleared and disabled.
     */
    fun showPlacesNotFound() {
        val updatedErrors =
            state.value.addressFormErrors.putOrRemove(
                key = AddressFormField.POST_CODE,
                validationErrors =
                mapOf(AddressFormField.POST_CODE to Label.fromResource(R.string.address_form_scene_post_code_places_not_found_message)),
                isPersonal = true
            )
        state.value = state.value.copy(
            addressFormState = state.value.addressFormState.copyWithValue(AddressFormField.CITY, null),
            addressFormConfiguration = state.value.addressFormConfiguration?.copy(
                cityComponentType = CityComponentType.DISABLED,
            ),
            addressFormErrors = updatedErrors
        )
    }

    /**
     * Builds and returns a new form state from the given state and user data. It does not write to
     * this ViewModel's state.
     */
    fun applyAddress(
        addressFormState: AddressFormState,
        userAddressData: UserAddressData,
        fieldErrors: List<ValidationItem>?
    ): AddressFormState {

        val firstName = userAddressData.firstName
        val lastName = userAddressData.lastName
        // Example: with prefix "+9", "+9555" becomes "555". A number without that prefix, or a
        // null configuration, leaves the number unchanged.
        val phone = userAddressData.phoneNumber.value
            .removePrefix(state.value.addressFormConfiguration?.countryPhonePrefix ?: "")
        var addressState = addressFormState.copy(
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phone,
            street = userAddressData.street,
            buildingNumber = userAddressData.buildingNumber,
            localNumber = userAddressData.localNumber,
            postCode = userAddressData.postCode,
            city = userAddressData.city,
        )

        // Every field named in the errors is cleared. With the validation service on, an error on
        // either the post code or the city clears both, so a city is never kept for a rejected
        // code.
        fieldErrors?.let { errors ->
            errors.mapFieldErrors().forEach { field ->
                when {
                    field.key == AddressFormField.POST_CODE ||
                            field.key == AddressFormField.CITY ->
                        if (defaultMarket?.isServiceEnabled(MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY) == true) {
                            addressState = addressState.copy(
                                postCode = null,
                                city = null
                            )
                        } else {
                            addressState =
                                addressState.copyWithValue(field = field.key, value = null)
                        }

                    else ->
                        addressState =
                            addressState.copyWithValue(field = field.key, value = null)
                }
            }
        }

        return addressState
    }

    fun setReceivedLabels(placesList: List<String>) {
        // The parameter shadows the field, so this. is needed to reach the stored list.
        this.placesList.apply {
            clear()
            addAll(placesList)
        }

        when {
            // One place fills the city and refreshes the CITY error. Several places clear the city
            // and switch it to AUTOCOMPLETE so the user can choose. An empty list only empties the
            // stored list, and the city stays DISABLED from onPostCodeChanged.
            placesList.isNotEmpty() -> if (placesList.size == 1) {
                val addressFormState = state.value.addressFormState.copyWithValue(
                    AddressFormField.CITY,
                    value = placesList.first()
                )
                state.value =
                    state.value.copy(
                        addressFormState = addressFormState,
                        addressFormErrors = state.value.addressFormErrors.putOrRemove(
                            key = AddressFormField.CITY,
                            validationErrors = addressFormState.getValidationErrors(defaultMarket?.isServiceEnabled(MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY) == true),
                            isPersonal = false,
                        )
                    )
            } else {
                state.value =
                    state.value.copy(
                        addressFormState = state.value.addressFormState.copyWithValue(
                            AddressFormField.CITY,
                            null
                        ),
                        addressFormConfiguration = state.value.addressFormConfiguration?.copy(
                            cityComponentType = CityComponentType.AUTOCOMPLETE,
                        ),
                    )
            }
        }
    }

    fun loadPostCodePlaces(postCode: String) {
        // Example: lookups for "A" and then "B" start. If A's reply arrives after B was recorded,
        // the checks below ignore it.
        latestPostCodeLookup = postCode
        launchCatching(
            block = {
                getPostCodePlacesUseCase(postCode)
                    .onSuccess {
                        if (postCode == latestPostCodeLookup) {
                            setReceivedLabels(it.placesList)
                        }
                    }
                    .onFailure {
                        // A failed lookup for the newest code is shown as places not found.
                        if (postCode == latestPostCodeLookup) {
                            showPlacesNotFound()
                        }
                    }
            },
        )
    }
}
