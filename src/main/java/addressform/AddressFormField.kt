package addressform

/** A field of the address form: the key of its errors and of the value that it changes. */
enum class AddressFormField {
    FIRST_NAME,
    LAST_NAME,
    PHONE_NUMBER,
    STREET,
    BUILDING_NUMBER,
    LOCAL_NUMBER,
    POST_CODE,
    CITY,
    COUNTRY,
    COMPANY_NAME,
    VAT_ID,
}
