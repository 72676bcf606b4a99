package addressform

import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class AddressFormState(
    val isPersonalAddress: Boolean,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val street: String?,
    val buildingNumber: String?,
    val localNumber: String?,
    val postCode: String?,
    val city: String?,
    val companyName: String?,
    val vatId: String?,
    val country: String?
) {

    /**
     * Returns one error label per required field that is null or empty; an empty map means the
     * form passes. LOCAL_NUMBER and COUNTRY are never checked here.
     */
    infix fun getValidationErrors(withCitySelectionPlaces: Boolean): Map<AddressFormField, Label> {
        val emptyFields = mutableListOf<AddressFormField>()

        with(emptyFields) {
            if (firstName.isNullOrEmpty()) {
                add(AddressFormField.FIRST_NAME)
            }
            if (lastName.isNullOrEmpty()) {
                add(AddressFormField.LAST_NAME)
            }
            if (phoneNumber.isNullOrEmpty()) {
                add(AddressFormField.PHONE_NUMBER)
            }
            if (street.isNullOrEmpty()) {
                add(AddressFormField.STREET)
            }
            if (buildingNumber.isNullOrEmpty()) {
                add(AddressFormField.BUILDING_NUMBER)
            }
            if (postCode.isNullOrEmpty()) {
                add(AddressFormField.POST_CODE)
            }
            if (city.isNullOrEmpty()) {
                add(AddressFormField.CITY)
            }
            // Company name and VAT id are required only for a company address, so a personal
            // address with both empty still yields no errors for them.
            if (!isPersonalAddress) {
                if (companyName.isNullOrEmpty()) {
                    add(AddressFormField.COMPANY_NAME)
                }
                if (vatId.isNullOrEmpty()) {
                    add(AddressFormField.VAT_ID)
                }
            }
        }
        // The else branch maps only LOCAL_NUMBER and COUNTRY-like fields never added above, so the
        // null filter and the non-null assertion after it never drop a listed empty field.
        return emptyFields.toList().associateWith { error ->
            when (error) {
                AddressFormField.FIRST_NAME -> Label.fromResource(R.string.address_form_scene_name_empty_field_error_message)
                AddressFormField.LAST_NAME -> Label.fromResource(R.string.address_form_scene_surname_empty_field_error_message)
                AddressFormField.PHONE_NUMBER -> Label.fromResource(R.string.address_form_scene_phone_number_empty_field_error_message)
                AddressFormField.STREET -> Label.fromResource(R.string.address_form_scene_street_empty_field_error_message)
                AddressFormField.BUILDING_NUMBER -> Label.fromResource(R.string.address_form_scene_home_number_empty_field_error_message)
                AddressFormField.POST_CODE -> Label.fromResource(R.string.address_form_scene_post_code_empty_field_error_message)
                // The city message depends on whether the user picks the city from a list of
                // places rather than typing it.
                AddressFormField.CITY -> if (withCitySelectionPlaces) Label.fromResource(R.string.address_form_scene_city_empty_field_select_place_error_message)
                else Label.fromResource(R.string.address_form_scene_city_empty_field_error_message)
                AddressFormField.COUNTRY -> Label.fromResource(R.string.address_form_scene_country_empty_field_error_message)
                AddressFormField.COMPANY_NAME -> Label.fromResource(R.string.address_form_scene_company_name_empty_field_error_message)
                AddressFormField.VAT_ID -> Label.fromResource(R.string.address_form_scene_company_nip_empty_field_error_message)
                else -> null
            }
        }.filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
    }

    infix fun withPersonalAddress(checked: Boolean): AddressFormState =
        if (checked)
            copy(isPersonalAddress = true)
        else copy(isPersonalAddress = false)

    /**
     * Returns a copy with only the given field changed; the exhaustive when forces a new branch
     * for every new field.
     */
    fun copyWithValue(field: AddressFormField, value: String?): AddressFormState {
        return when (field) {
            AddressFormField.FIRST_NAME -> copy(firstName = value)
            AddressFormField.LAST_NAME -> copy(lastName = value)
            AddressFormField.PHONE_NUMBER -> copy(phoneNumber = value)
            AddressFormField.STREET -> copy(street = value)
            AddressFormField.BUILDING_NUMBER -> copy(buildingNumber = value)
            AddressFormField.LOCAL_NUMBER -> copy(localNumber = value)
            AddressFormField.POST_CODE -> copy(postCode = value)
            AddressFormField.CITY -> copy(city = value)
            // Country is stored as an empty string rather than null when cleared.
            AddressFormField.COUNTRY -> copy(country = value.orEmpty())
            AddressFormField.COMPANY_NAME -> copy(companyName = value)
            AddressFormField.VAT_ID -> copy(vatId = value)
        }
    }


}
