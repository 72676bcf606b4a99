/*
 * Builds the edit form for one saved address. On creation, the view model loads the user's name
 * and the country list, then fetches either a complete or an incomplete address by the id in the
 * navigation arguments. It turns that address's fields into an UpdateAddressFormState of
 * ValidatedField entries. Both branches resolve the address's country through findCountry, which
 * reads the countries flow, so the country list must be filled before any address is read.
 */
package pl.jaltavik.address.presentation.updateaddress

import androidx.navigation.toRoute
import viewmodel.BaseViewModel
import pl.jaltavik.base.common.core.model.CountryRule
import pl.jaltavik.base.common.core.model.FormValidator
import usecase.GetAddressesUseCase
import usecase.GetCountriesUseCase
import usecase.GetIncompleteAddressesUseCase
import usecase.GetUserNameUseCase
import usecase.IsFirstAddressesUseCase
import pl.jaltavik.base.common.core.model.PhoneCodeHelper
import pl.jaltavik.base.common.core.model.PhoneRule
import androidx.lifecycle.SavedStateHandle
import pl.jaltavik.base.common.core.model.TaxpayerIdFormatter
import usecase.UpdateAddressUseCase
import pl.jaltavik.base.common.core.model.ValidatedField
import pl.jaltavik.base.common.core.model.ValidationRule
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import pl.jaltavik.base.common.core.model.UserName
import pl.jaltavik.data.repository.AddressRepository
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.lib.domain.model.address.Country
import pl.jaltavik.lib.domain.model.address.CountryCode

class UpdateAddressViewModel(
    private val countriesUseCase: GetCountriesUseCase,
    private val userNameUseCase: GetUserNameUseCase,
    private val firstAddressesUseCase: IsFirstAddressesUseCase,
    private val incompleteAddressesUseCase: GetIncompleteAddressesUseCase,
    private val addressesUseCase: GetAddressesUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The route arguments are decoded once. addressId picks the entry, and isIncomplete picks
     * whether the complete or the incomplete address list is searched.
     */
    private val savedArgs = savedStateHandle.toRoute<UpdateAddressArgs>()

    val formValidator = FormValidator()
    val userName = MutableStateFlow<UserName?>(null)
    val selectedAddressId = MutableStateFlow<String?>(null)
    val isLoading = MutableStateFlow(false)
    val error = MutableStateFlow<Error?>(null)
    val countries = MutableStateFlow<List<Country>>(emptyList())
    /**
     * findCountry returns this default Country when an address carries no country code, until
     * loadAddress replaces it with the resolved country.
     */
    val selectedCountry = MutableStateFlow(Country())

    val titleRes = MutableStateFlow(R.string.address_update_address_screen_title)
    /**
     * Stays null until loadAddress finishes, so observers can tell a form that is not yet built
     * from a built one.
     */
    val formState = MutableStateFlow<UpdateAddressFormState?>(null)
    val eventFlow = MutableSharedFlow<UpdateAddressEvent>()
    val effectFlow = MutableSharedFlow<UpdateAddressEffect>()

    init {
        // Running in viewModelScope ties the loading to the view model's lifetime, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            loadAddress()
        }
    }

    /**
     * The order of steps matters: userName and countries are set first, because findCountry reads
     * countries and the incomplete branch reads userName.
     */
    private suspend fun loadAddress() {
        userName.value = userNameUseCase()
        countries.value = countriesUseCase()
        if (!savedArgs.isIncomplete) {
            // first throws NoSuchElementException when no address in the repository list has the
            // requested id, and that ends the launched coroutine.
            val address = (addressesUseCase.repository as AddressRepository)
                .getAddresses().first { it.id == savedArgs.addressId }
            // Setting selectedCountry after resolving keeps the flow in step with the country the
            // form is built for.
            val country = findCountry(address.location.country.countryCode)
            selectedCountry.value = country
            // A country code is required from here on, because the post code rule, the taxpayer
            // rule and the taxpayer formatting all take it.
            val countryCode = country.countryCode!!
            // Each field gets its validator key, the stored value and a rule, and its last two
            // arguments are left null. Missing names, company and taxpayer id become "". A stored
            // taxpayer id is reformatted for the country's codeName.
            // showUseDifferentAddressForInvoice is true only for a non-blank taxpayer id, so null,
            // "" or "  " give false.
            formState.value = UpdateAddressFormState(
                firstName = ValidatedField(
                    "firstNameValidatorKey",
                    address.contactInfo.firstName.orEmpty(),
                    ValidationRule.FirstName,
                    null,
                    null
                ),
                lastName = ValidatedField(
                    "lastNameValidatorKey",
                    address.contactInfo.lastName.orEmpty(),
                    ValidationRule.LastName,
                    null,
                    null
                ),
                street = ValidatedField(
                    "streetValidatorKey",
                    address.location.street,
                    ValidationRule.Street,
                    null,
                    null
                ),
                houseNumber = ValidatedField(
                    "houseNumberValidatorKey",
                    address.location.houseNumber,
                    ValidationRule.HouseNumber,
                    null,
                    null
                ),
                postCode = ValidatedField(
                    "postCodeValidatorKey",
                    address.location.postCode,
                    CountryRule.PostCode(countryCode),
                    null,
                    null
                ),
                city = ValidatedField(
                    "cityValidatorKey",
                    address.location.city,
                    ValidationRule.City,
                    null,
                    null
                ),
                companyName = ValidatedField(
                    "companyNameValidatorKey",
                    address.contactInfo.companyName.orEmpty(),
                    ValidationRule.CompanyName,
                    null,
                    null
                ),
                taxpayer = ValidatedField(
                    "taxpayerValidatorKey",
                    address.contactInfo.taxpayerId
                        ?.let { TaxpayerIdFormatter.format(it, countryCode.codeName) }
                        .orEmpty(),
                    CountryRule.Taxpayer(countryCode),
                    null,
                    null
                ),
                phoneNumber = ValidatedField(
                    "phoneNumberValidatorKey",
                    address.contactInfo.phoneNumber,
                    PhoneRule(),
                    null,
                    null
                ),
                type = address.type,
                country = country,
                isDefaultBilling = address.isDefaultBilling,
                isDefaultShipping = address.isDefaultShipping,
                showUseDifferentAddressForInvoice = !address.contactInfo.taxpayerId.isNullOrBlank()
            )
        } else {
            // The incomplete list is searched the same way, and a missing id throws just as in the
            // complete branch.
            val incompleteAddress = (incompleteAddressesUseCase.repository as AddressRepository)
                .getIncompleteAddresses().first { it.id == savedArgs.addressId }
            // The same country resolution applies here, so an incomplete address with no country
            // code keeps the current selectedCountry.
            val country = findCountry(incompleteAddress.location.country.countryCode)
            selectedCountry.value = country
            // The user name loaded above fills the names the incomplete address lacks.
            val name = userName.value!!
            // This value feeds the country-dependent rules and the phone prefix lookup below.
            val countryCode = country.countryCode!!
            // This branch differs from the complete one in three places. A null first or last name
            // takes the user's name. A blank phone number is replaced by the country's phone
            // prefix, or by "" when there is none; for example, "  " fails takeIf and falls
            // through to the prefix. Null default-billing and default-shipping flags become false.
            formState.value = UpdateAddressFormState(
                firstName = ValidatedField(
                    "firstNameValidatorKey",
                    incompleteAddress.contactInfo.firstName ?: name.firstName,
                    ValidationRule.FirstName,
                    null,
                    null
                ),
                lastName = ValidatedField(
                    "lastNameValidatorKey",
                    incompleteAddress.contactInfo.lastName ?: name.lastName,
                    ValidationRule.LastName,
                    null,
                    null
                ),
                street = ValidatedField(
                    "streetValidatorKey",
                    incompleteAddress.location.street,
                    ValidationRule.Street,
                    null,
                    null
                ),
                houseNumber = ValidatedField(
                    "houseNumberValidatorKey",
                    incompleteAddress.location.houseNumber,
                    ValidationRule.HouseNumber,
                    null,
                    null
                ),
                postCode = ValidatedField(
                    "postCodeValidatorKey",
                    incompleteAddress.location.postCode,
                    CountryRule.PostCode(countryCode),
                    null,
                    null
                ),
                city = ValidatedField(
                    "cityValidatorKey",
                    incompleteAddress.location.city,
                    ValidationRule.City,
                    null,
                    null
                ),
                companyName = ValidatedField(
                    "companyNameValidatorKey",
                    incompleteAddress.contactInfo.companyName.orEmpty(),
                    ValidationRule.CompanyName,
                    null,
                    null
                ),
                taxpayer = ValidatedField(
                    "taxpayerValidatorKey",
                    incompleteAddress.contactInfo.taxpayerId
                        ?.let { TaxpayerIdFormatter.format(it, countryCode.codeName) }
                        .orEmpty(),
                    CountryRule.Taxpayer(countryCode),
                    null,
                    null
                ),
                phoneNumber = ValidatedField(
                    "phoneNumberValidatorKey",
                    incompleteAddress.contactInfo.phoneNumber
                        .takeIf { it.isNotBlank() }
                        ?: PhoneCodeHelper.prefixFor(countryCode).orEmpty(),
                    PhoneRule(),
                    null,
                    null
                ),
                type = incompleteAddress.type,
                country = country,
                isDefaultBilling = incompleteAddress.isDefaultBilling ?: false,
                isDefaultShipping = incompleteAddress.isDefaultShipping ?: false,
                showUseDifferentAddressForInvoice = !incompleteAddress.contactInfo.taxpayerId.isNullOrBlank()
            )
        }
    }

    /**
     * A null code returns the current selectedCountry, which is the default Country() on first
     * load. Otherwise it returns the first loaded country whose code is equal, and first throws
     * when nothing matches, including when the list is still empty.
     */
    private fun findCountry(countryCode: CountryCode?): Country {
        return countryCode?.let {
            countries.value.first { it.countryCode == countryCode }
        } ?: selectedCountry.value
    }
}
