/*
 * Prepares the create-address form. Init loads the user's name, the country list and whether this
 * will be the first address, in that order in one coroutine, and then builds an
 * UpdateAddressFormState from them. The first country becomes the selection, and its country code
 * drives the post-code and taxpayer rules and the phone prefix. addressFormState stays null until
 * all loads finish and a country with a code exists. uiState pairs the base class's loading and
 * error flows.
 */
package pl.jaltavik.address.presentation.createaddress

import pl.jaltavik.base.common.core.model.CountryRule
import usecase.CreateAddressUseCase
import pl.jaltavik.base.common.core.model.FormValidator
import usecase.GetCountriesUseCase
import usecase.GetUserNameUseCase
import usecase.IsFirstAddressesUseCase
import pl.jaltavik.base.common.core.model.PhoneCodeHelper
import pl.jaltavik.base.common.core.model.PhoneRule
import androidx.lifecycle.SavedStateHandle
import pl.jaltavik.address.presentation.updateaddress.UpdateAddressFormState
import pl.jaltavik.base.common.core.model.ValidatedField
import pl.jaltavik.base.common.core.model.ValidationRule
import androidx.navigation.toRoute
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.UserName
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.lib.domain.model.address.Country
import pl.jaltavik.lib.domain.model.address.CountryCode

internal class CreateAddressViewModel(
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getUserNameUseCase: GetUserNameUseCase,
    private val isFirstAddressesUseCase: IsFirstAddressesUseCase,
    private val createAddressUseCase: CreateAddressUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args = savedStateHandle.toRoute<CreateAddressArgs>()

    private val addressValidator = FormValidator()

    private val userNameState = MutableStateFlow<UserName?>(null)

    private val countriesState = MutableStateFlow<List<Country>>(emptyList())

    private val selectedCountryState = MutableStateFlow<Country?>(null)

    private val isFirstAddressState = MutableStateFlow(false)

    /**
     * Holds a string resource id, starting at the create-new-address title.
     */
    private val titleState = MutableStateFlow(R.string.address_create_new_address_screen_title)

    private val addressDraftState = MutableStateFlow<Any?>(null)

    private val addressFormState = MutableStateFlow<UpdateAddressFormState?>(null)

    private val resultState = MutableStateFlow<Any?>(null)

    private val navigationEvents = MutableSharedFlow<Any>()

    private val messageEvents = MutableSharedFlow<Any>()

    /**
     * combine emits a new pair whenever either flow changes, once both have emitted. Eagerly
     * starts collecting at once in viewModelScope, so the value is null until then.
     */
    private val uiState: StateFlow<Pair<Any?, Any?>?> =
        loadingContent.combine(errorContent) { isLoading, error -> isLoading to error }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            // The order matters: createAddressForm reads these three states synchronously, so it
            // is called only after all of them have been set.
            userNameState.value = getUserNameUseCase()
            val countries = getCountriesUseCase()
            countriesState.value = countries
            // The first country becomes the default selection, or null when the list is empty.
            selectedCountryState.value = countries.firstOrNull()
            // This flag later sets both default-address switches on the new form.
            isFirstAddressState.value = isFirstAddressesUseCase()
            createAddressForm()
        }
    }

    // Builds an empty form prefilled with the user's name and the selected country's phone code.
    private fun createAddressForm() {
        // The user name assertion relies on init setting it first. No form is built if the country
        // list is empty, because firstOrNull then leaves the selection null.
        val name = userNameState.value!!
        val country = selectedCountryState.value ?: return
        val isFirstAddress = isFirstAddressState.value
        // A country without a code also leaves here, before any form is published.
        val countryCode: CountryCode = country.countryCode ?: return
        // Only the name fields are prefilled, from the loaded user name. Every other text field
        // starts empty, and each field carries its own key and rule.
        val firstName = ValidatedField("firstNameValidatorKey", name.firstName, ValidationRule.FirstName, null, null)
        val lastName = ValidatedField("lastNameValidatorKey", name.lastName, ValidationRule.LastName, null, null)
        val street = ValidatedField("streetValidatorKey", "", ValidationRule.Street, null, null)
        val houseNumber = ValidatedField("houseNumberValidatorKey", "", ValidationRule.HouseNumber, null, null)
        // Post-code and taxpayer rules take the country code, so their validation follows the
        // selected country.
        val postCode = ValidatedField("postCodeValidatorKey", "", CountryRule.PostCode(countryCode), null, null)
        val city = ValidatedField("cityValidatorKey", "", ValidationRule.City, null, null)
        val companyName = ValidatedField("companyNameValidatorKey", "", ValidationRule.CompanyName, null, null)
        val taxpayer = ValidatedField("taxpayerValidatorKey", "", CountryRule.Taxpayer(countryCode), null, null)
        // The phone field starts with the country's dialling prefix, or an empty string when
        // PhoneCodeHelper returns null for that code.
        val phoneNumber = ValidatedField(
            "phoneNumberValidatorKey",
            PhoneCodeHelper.prefixFor(countryCode) ?: "",
            PhoneRule(),
            null,
            null,
        )
        // The first nine arguments are positional, with postCode passed before houseNumber, so
        // they must follow the constructor's parameter order. Reordering them would silently put
        // values in the wrong fields.
        val form = UpdateAddressFormState(
            firstName,
            lastName,
            street,
            postCode,
            houseNumber,
            city,
            phoneNumber,
            companyName,
            taxpayer,
            country = country,
            isDefaultShipping = isFirstAddress,
            isDefaultBilling = isFirstAddress,
        )
        // Published only at the end, so observers never see a partly built form.
        addressFormState.value = form
    }

}
