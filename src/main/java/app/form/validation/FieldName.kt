package app.form.validation

/** The form field that a server validation error names. */
enum class FieldName {
    ALL,
    EMAIL,
    PASSWORD,
    FIRST_NAME,
    LAST_NAME,
    PRODUCT_ID,
    SIZES,
    SALES_PLACE_ID,
    PHONE_NUMBER,
    REASON,
    AGREEMENT,
    PROMO_CODE,
    STREET,
    BUILDING_NUMBER,
    LOCAL_NUMBER,
    POST_CODE,
    CITY,
    COMPANY_NAME,
    VAT_ID,
    GIFT_CARD_NUMBER,
    GIFT_CARD_PIN,
    GIFT_CARD_VALUE_TO_USE,
}
