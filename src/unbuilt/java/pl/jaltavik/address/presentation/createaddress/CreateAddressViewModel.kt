package pl.jaltavik.address.presentation.createaddress

import com.ixlera.sdk.BaseViewModel
import com.ixlera.sdk.CountryRule
import com.ixlera.sdk.CreateAddressArgs
import com.ixlera.sdk.CreateAddressUseCase
import com.ixlera.sdk.FormValidator
import com.ixlera.sdk.GetCountriesUseCase
import com.ixlera.sdk.GetUserNameUseCase
import com.ixlera.sdk.IsFirstAddressesUseCase
import com.ixlera.sdk.PhoneCodeHelper
import com.ixlera.sdk.PhoneRule
import com.ixlera.sdk.SavedStateHandle
import com.ixlera.sdk.UpdateAddressFormState
import com.ixlera.sdk.ValidatedField
import com.ixlera.sdk.ValidationRule
import com.ixlera.sdk.parse
import com.ixlera.sdk.viewModelScope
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

    private val args = savedStateHandle.parse<CreateAddressArgs>()

    private val addressValidator = FormValidator()

    private val userNameState = MutableStateFlow<UserName?>(null)

    private val countriesState = MutableStateFlow<List<Country>>(emptyList())

    private val selectedCountryState = MutableStateFlow<Country?>(null)

    private val isFirstAddressState = MutableStateFlow(false)

    private val titleState = MutableStateFlow(R.string.address_create_new_address_screen_title)

    private val addressDraftState = MutableStateFlow<Any?>(null)

    private val addressFormState = MutableStateFlow<UpdateAddressFormState?>(null)

    private val resultState = MutableStateFlow<Any?>(null)

    private val navigationEvents = MutableSharedFlow<Any>()

    private val messageEvents = MutableSharedFlow<Any>()

    /**
     * Eager sharing keeps this combined state live for the ViewModel's lifetime, even with no
     * collector.
     */
    private val uiState: StateFlow<Pair<Any?, Any?>?> =
        loadingState.combine(errorState) { isLoading, error -> isLoading to error }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            userNameState.value = getUserNameUseCase()
            val countries = getCountriesUseCase()
            countriesState.value = countries
            // The first country in the list is the initial choice; the order of the use case
            // result decides it.
            selectedCountryState.value = countries.firstOrNull()
            // This must be set before createAddressForm, which reads it to pick the default flags.
            isFirstAddressState.value = isFirstAddressesUseCase()
            // Runs last because it reads the three states set above.
            createAddressForm()
        }
    }

    // Builds an empty form prefilled with the user's name and the selected country's phone code.
    private fun createAddressForm() {
        // These non-null assertions rely on init setting the user name and country first. The call
        // throws if the country list is empty, because firstOrNull then leaves the selection null.
        val name = userNameState.value!!
        val country = selectedCountryState.value!!
        val isFirstAddress = isFirstAddressState.value
        // A country without a code also throws here, before any form is published.
        val countryCode: CountryCode = country.countryCode!!
        val firstName = ValidatedField("firstNameValidatorKey", name.firstName, ValidationRule(2, 0), null, null)
        val lastName = ValidatedField("lastNameValidatorKey", name.lastName, ValidationRule(4), null, null)
        val street = ValidatedField("streetValidatorKey", "", ValidationRule(5, 0), null, null)
        val houseNumber = ValidatedField("houseNumberValidatorKey", "", ValidationRule(3), null, null)
        // Post code and taxpayer checks depend on the country, so the form must be rebuilt when
        // the country changes.
        val postCode = ValidatedField("postCodeValidatorKey", "", CountryRule(countryCode, 0), null, null)
        val city = ValidatedField("cityValidatorKey", "", ValidationRule(0), null, null)
        val companyName = ValidatedField("companyNameValidatorKey", "", ValidationRule(1), null, null)
        val taxpayer = ValidatedField("taxpayerValidatorKey", "", CountryRule(countryCode, 1), null, null)
        val phoneNumber = ValidatedField(
            "phoneNumberValidatorKey",
            PhoneCodeHelper.phoneCodeFor(countryCode) ?: "",
            PhoneRule(),
            null,
            null,
        )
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
        addressFormState.value = form
    }

}
