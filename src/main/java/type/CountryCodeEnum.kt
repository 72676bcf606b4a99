package type

/** The countries an address input may name; sent by name. */
enum class CountryCodeEnum {
    BE, LT, DE, ES, PL, RO, HR, BG, SK, LV, PT, FR, FI, AT, EE, SI, DK, CZ, NL, CH, LU, SE, HU, GR, IT, UA
}
