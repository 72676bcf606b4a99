/*
 * Holds the state of an address form as a set of MutableStateFlows and rewrites a single u63 value
 * as the user edits it. Each update method reads the current u63 through getValidatedAddress, runs
 * validate on one entry, and stores a new u63 built by u63.a with only that entry replaced.
 * showValidatedAddress has to run before any update, lookup or build call, because
 * getValidatedAddress throws while the flow still holds null. revalidateAllFields and
 * fetchPhoneLookup drive the submit path, and buildCreatedAddress turns the final u63 into a
 * CreatedAddress.
 */
package pl.jaltavik.address.presentation.addressform

import com.ixlera.sdk.C63
import com.ixlera.sdk.NU0
import com.ixlera.sdk.Uy
import com.ixlera.sdk.X02
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.t63
import com.ixlera.sdk.u63
import com.ixlera.sdk.v63
import pl.jaltavik.data.repository.PhoneLookupRepository
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.lib.domain.model.address.AddressType
import pl.jaltavik.lib.domain.model.address.ContactInfo
import pl.jaltavik.lib.domain.model.address.Country
import pl.jaltavik.lib.domain.model.address.CreatedAddress
import pl.jaltavik.lib.domain.model.address.Location
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Both constructor use cases are public vals, and fetchPhoneLookup reaches the lookup repository
 * through validatePhoneNumberUseCase.
 */
class AddressFormViewModel(
    val phoneNumberRestrictionUseCase: NU0,
    val validatePhoneNumberUseCase: t63
) : ViewModel() {

    /**
     * When true, revalidateAllFields leaves the phone entry alone, and validateAndSubmit goes on
     * to the phone lookup.
     */
    val isPhoneVerified: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDefault: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isPhoneFetched: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Stays null until fetchPhoneLookup stores a lookup result.
     */
    val phoneLookupResult: MutableStateFlow<X02?> = MutableStateFlow(null)
    /**
     * This flag and isFirstAddressFlow must both be true to get the first-address banner in
     * getBannerTextRes.
     */
    val hasNoAddresses: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * validateAndSubmit does nothing unless this is true.
     */
    val isIncompleteAddress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isFirstAddressFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val applyButtonTextRes: MutableStateFlow<Int> =
        MutableStateFlow(R.string.address_create_new_address_apply_button)

    val bannerTextRes: MutableStateFlow<Int?> = MutableStateFlow(null)
    val isSubmitting: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCountryPickerVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val errorMessageRes: MutableStateFlow<Int?> = MutableStateFlow(null)
    val availableCountries: MutableStateFlow<List<Country>> = MutableStateFlow(emptyList())
    val selectedCountry: MutableStateFlow<Country> = MutableStateFlow(Country())
    val addressType: MutableStateFlow<Uy> = MutableStateFlow(Uy.a)
    /**
     * Starts as null and is filled by showValidatedAddress; every other method reads it through
     * getValidatedAddress.
     */
    val validatedAddress: MutableStateFlow<u63?> =
        MutableStateFlow(null)

    /**
     * With replay 1, a collector that subscribes late still gets the latest event, and DROP_OLDEST
     * keeps emit from suspending by replacing the older buffered value.
     */
    val navigationEvents: MutableSharedFlow<Any> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Has no replay and no buffer, so an emit with no active collector is lost.
     */
    val submitEvents: MutableSharedFlow<Any> = MutableSharedFlow()

    /**
     * Eagerly starts collecting in viewModelScope as soon as the view model is created, and the
     * value stays null until both sources have emitted.
     */
    val formState = f.combine(e) { first, second ->
        first to second
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Error values from validation are stored on every keystroke, unlike the postal code and tax
     * number entries.
     */
    fun updatePhoneNumber(phoneNumber: String?) {
        val address = this.getValidatedAddress()
        val phone = address.g
        val result = phone.c.validate(phoneNumber)
        this.validatedAddress.value = u63.a(
            address, null, null, null, null, null, null,
            v63.a(phone, phoneNumber, result.b, result.c, 5),
            null, null, null, null, false, false, false, 16319
        )
    }

    /**
     * Error values are kept only when isOnBlur is true; while typing they are set to null, which
     * clears any error shown earlier.
     */
    fun updatePostalCode(postalCode: String?, isOnBlur: Boolean) {
        val address = this.getValidatedAddress()
        val zip = address.d
        val result = zip.c.validate(postalCode)
        this.validatedAddress.value = u63.a(
            address, null, null, null,
            v63.a(
                zip,
                postalCode,
                if (isOnBlur) result.b else null,
                if (isOnBlur) result.c else null,
                5
            ),
            null, null, null, null, null, null, null, false, false, false, 16375
        )
    }

    fun updateCity(city: String?) {
        val address = this.getValidatedAddress()
        val cityData = address.c
        val result = cityData.c.validate(city)
        this.validatedAddress.value = u63.a(
            address, null, null,
            v63.a(cityData, city, result.b, result.c, 5),
            null, null, null, null, null, null, null, null, false, false, false, 16379
        )
    }

    fun updateTaxNumber(
        isTaxNumberRequired: Boolean,
        isOnBlur: Boolean,
        taxNumber: String?
    ) {
        val address = this.getValidatedAddress()
        val taxNumberData = address.i
        val result = taxNumberData.c.validate(taxNumber)
        // Compares the new flag with the value stored in address.n to see whether the requirement
        // just changed.
        val isTaxNumberRequiredChanged = address.n != isTaxNumberRequired
        // If the requirement changed, the error code is forced to C63.VALID.b, so switching the
        // flag does not show an error at once; the other value still comes from result.c.
        val errorCode = if (isTaxNumberRequiredChanged) C63.VALID.b else taxNumberData.c.validate(
            taxNumber
        ).b
        // The last argument stores isTaxNumberRequired, so the next call compares against the new
        // flag.
        this.validatedAddress.value = u63.a(
            address, null, null, null, null, null, null, null, null,
            v63.a(
                taxNumberData,
                taxNumber,
                if (isOnBlur) errorCode else null,
                if (isOnBlur) result.c else null,
                5
            ),
            null, null, false, false, isTaxNumberRequired, 7935
        )
    }

    fun updateCompanyName(companyName: String?) {
        val address = this.getValidatedAddress()
        val company = address.h
        val result = company.c.validate(companyName)
        this.validatedAddress.value = u63.a(
            address, null, null, null, null, null, null, null,
            v63.a(company, companyName, result.b, result.c, 5),
            null, null, null, false, false, false, 16255
        )
    }

    fun updateFirstName(firstName: String?) {
        val address = this.getValidatedAddress()

        val cityData = address.a
        val result = cityData.c.validate(firstName)
        this.validatedAddress.value = u63.a(
            address,
            v63.a(cityData, firstName, result.b, result.c, 5),
            null, null, null, null, null, null, null, null, null, null, false, false, false, 16382
        )
    }

    fun updateAddressLine1(addressLine1: String?) {
        val address = this.getValidatedAddress()
        val addressLine1Data = address.e
        val result = addressLine1Data.c.validate(addressLine1)
        this.validatedAddress.value = u63.a(
            address, null, null, null, null,
            v63.a(addressLine1Data, addressLine1, result.b, result.c, 5),
            null, null, null, null, null, null, false, false, false, 16367
        )
    }

    fun updateLastName(lastName: String?) {
        val address = this.getValidatedAddress()
        val lastNameData = address.b
        val result = lastNameData.c.validate(lastName)
        this.validatedAddress.value = u63.a(
            address, null,
            v63.a(lastNameData, lastName, result.b, result.c, 5),
            null, null, null, null, null, null, null, null, null, false, false, false, 16381
        )
    }

    fun updateAddressLine2(addressLine2: String?) {
        val address = this.getValidatedAddress()
        val addressLine2Data = address.f
        val result = addressLine2Data.c.validate(addressLine2)
        this.validatedAddress.value = u63.a(
            address, null, null, null, null, null,
            v63.a(addressLine2Data, addressLine2, result.b, result.c, 5),
            null, null, null, null, null, false, false, false, 16351
        )
    }

    /**
     * Each update call reads the address again, so the order does not lose earlier writes; the
     * values passed in are taken from the snapshot read at the start.
     */
    fun revalidateAllFields() {
        val address = this.getValidatedAddress()
        this.updateCompanyName(address.h.b)
        this.updateFirstName(address.a.b)
        this.updateLastName(address.b.b)
        // A verified phone is skipped so that the error data written by fetchPhoneLookup is not
        // overwritten.
        if (!this.isPhoneVerified.value) {
            this.updatePhoneNumber(address.g.b)
        }
        this.updateCity(address.c.b)
        this.updateAddressLine1(address.e.b)
        // Passing true makes postal code errors visible, as they would be on blur.
        this.updatePostalCode(address.d.b, true)
        this.updateAddressLine2(address.f.b)
        // Passing the stored flag back means the requirement counts as unchanged, so the real
        // validation error code is kept.
        this.updateTaxNumber(
            address.n,
            true,
            address.i.b
        )
    }

    /**
     * Returns at once when the address is not marked incomplete; otherwise it revalidates, and it
     * runs the phone lookup only when the phone is verified.
     */
    suspend fun validateAndSubmit() {
        if (!this.isIncompleteAddress.value) {
            return
        } else {
            this.revalidateAllFields()
            if (!this.isPhoneVerified.value) {
                return
            } else {
                this.fetchPhoneLookup()
                return
            }
        }
    }

    fun showValidatedAddress(
        hasNoAddresses: Boolean,
        isIncompleteAddress: Boolean,
        validatedAddress: u63,
        isFirstAddressFlow: Boolean,
        availableCountries: List<Country>
    ) {
        // All flags are written before the coroutine starts, because getBannerTextRes reads them.
        this.hasNoAddresses.value = hasNoAddresses
        this.validatedAddress.value = validatedAddress
        this.isFirstAddressFlow.value = isFirstAddressFlow
        this.availableCountries.value = availableCountries
        this.isIncompleteAddress.value = isIncompleteAddress

        // The banner is worked out in viewModelScope, so bannerTextRes changes after this method
        // returns.
        viewModelScope.launch {
            bannerTextRes.value = getBannerTextRes(this@AddressFormViewModel)
        }
    }

    fun buildCreatedAddress(): CreatedAddress {
        val address: u63 = this.getValidatedAddress()

        // The !! operators throw NullPointerException if the city, either address line or the
        // postal code is null, so call this only after those fields are filled.
        val location = Location(
            address.c.b!!,
            address.e.b!!,
            address.d.b!!,
            address.f.b!!,
            address.k
        )

        // The company name is sent only for AddressType.COMPANY.
        val contactInfo = ContactInfo(
            address.g.b!!,
            if (address.j == AddressType.COMPANY) address.h.b else null,
            if (address.j == AddressType.COMPANY && address.n) {
                StringBuilder()
                    .append(address.k.countryCode?.codeName)
                    .append(address.i.b)
                    .toString()
            } else null,
            address.a.b,
            address.b.b
        )

        return CreatedAddress(
            contactInfo,
            location,
            address.j,
            address.m,
            address.l,
            address.n
        )
    }

    fun getValidatedAddress(): u63 {
        // Throws IllegalArgumentException with this message while no address has been set.
        return requireNotNull(this.validatedAddress.value) { "ValidatedAddress cannot be null" }
    }

    suspend fun fetchPhoneLookup() {
        val address: u63 = this.getValidatedAddress()
        // Throws NullPointerException if the phone entry has no value.
        val phoneNumber: String = address.g.b!!

        this.phoneLookupResult.value = (this.validatePhoneNumberUseCase.a as PhoneLookupRepository).lookup(phoneNumber)

        // Rewrites the phone entry with the error data from the lookup result, or with nulls if
        // the result has none.
        this.validatedAddress.value = u63.a(
            address, null, null, null, null, null, null,
            v63.a(
                address.g,
                phoneNumber,
                this.phoneLookupResult.value?.c?.b,
                this.phoneLookupResult.value?.b,
                5
            ),
            null, null, null, null, false, false, false, 16319
        )

        // Set only after the address is rewritten, so an observer of this flag sees the updated
        // phone entry.
        this.isPhoneFetched.value = true
    }

    companion object {
        fun getBannerTextRes(model: AddressFormViewModel): Int? {
            // The first-address banner takes priority: with all three flags true, it is returned
            // rather than the incomplete-address banner.
            return when {
                model.isFirstAddressFlow.value && model.hasNoAddresses.value -> R.string.address_create_first_address_banner_info
                model.isIncompleteAddress.value -> R.string.address_update_incomplete_address_banner_info
                else -> null
            }
        }
    }
}
