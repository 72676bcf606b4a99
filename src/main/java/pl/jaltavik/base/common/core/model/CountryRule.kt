/*
 * Validates the two address fields whose rules change with the country. Each subclass pairs a
 * length cap with a pattern that must match the whole value. PostCode finds its pattern in
 * postCodeForms by the upper-cased country code and falls back to a loose pattern. Taxpayer first
 * normalises the id with TaxpayerIdFormatter, so spaces, dashes and the country prefix never count
 * against its rules.
 */
package pl.jaltavik.base.common.core.model

import pl.jaltavik.lib.domain.model.address.CountryCode

/**
 * Checks that depend on the address's country: the post code must have the country's form (where
 * it has a fixed one), the taxpayer id (optional) letters and digits, with or without the
 * country's prefix.
 */
sealed class CountryRule(val countryCode: CountryCode) : Validator {

    class PostCode(countryCode: CountryCode) : CountryRule(countryCode) {
        override val maxLength: Int get() = 10

        /**
         * The lookup upper-cases the code, so "pl" and "PL" find the same entry. A country with no
         * entry accepts letters, digits, spaces and dashes, as long as the first character is a
         * letter or digit.
         */
        override val regex: Regex
            get() = postCodeForms[countryCode.codeName.uppercase()] ?: Regex("[A-Za-z0-9][A-Za-z0-9 -]*")

        /**
         * The checks run in order, so a blank value is EMPTY_VALUE before its length is checked.
         * For PL, " 00-950 " trims to a match and is VALID, while "00950" is
         * UNFULFILLED_REQUIREMENT.
         */
        override fun validate(value: String?): ValidationResult = when {
            value.isNullOrBlank() -> ValidationResult(ValidationResultType.EMPTY_VALUE)
            value.trim().length > maxLength -> ValidationResult(ValidationResultType.INVALID_LENGTH)
            !regex.matches(value.trim()) -> ValidationResult(ValidationResultType.UNFULFILLED_REQUIREMENT)
            else -> ValidationResult(ValidationResultType.VALID)
        }
    }

    class Taxpayer(countryCode: CountryCode) : CountryRule(countryCode) {
        override val maxLength: Int get() = 20

        override val regex: Regex get() = Regex("[A-Za-z0-9]+")

        /**
         * Blank is VALID because the id is optional. Length and pattern are checked on the
         * formatted id: for PL, "pl 123-456-32-18" becomes "1234563218", ten characters, VALID.
         */
        override fun validate(value: String?): ValidationResult {
            if (value.isNullOrBlank()) return ValidationResult(ValidationResultType.VALID)
            val id = TaxpayerIdFormatter.format(value, countryCode.codeName)
            return when {
                id.length > maxLength -> ValidationResult(ValidationResultType.INVALID_LENGTH)
                !regex.matches(id) -> ValidationResult(ValidationResultType.UNFULFILLED_REQUIREMENT)
                else -> ValidationResult(ValidationResultType.VALID)
            }
        }
    }

    private companion object {
        val postCodeForms = mapOf(
            "PL" to Regex("\\d{2}-\\d{3}"),
            "CZ" to Regex("\\d{3} ?\\d{2}"),
            "SK" to Regex("\\d{3} ?\\d{2}"),
            "GR" to Regex("\\d{3} ?\\d{2}"),
            "SE" to Regex("\\d{3} ?\\d{2}"),
            "DE" to Regex("\\d{5}"),
            "FR" to Regex("\\d{5}"),
            "IT" to Regex("\\d{5}"),
            "ES" to Regex("\\d{5}"),
            "HR" to Regex("\\d{5}"),
            "UA" to Regex("\\d{5}"),
            "EE" to Regex("\\d{5}"),
            "FI" to Regex("\\d{5}"),
            "RO" to Regex("\\d{6}"),
            "HU" to Regex("\\d{4}"),
            "BG" to Regex("\\d{4}"),
            "CH" to Regex("\\d{4}"),
            "SI" to Regex("\\d{4}"),
            "AT" to Regex("\\d{4}"),
            "BE" to Regex("\\d{4}"),
            "DK" to Regex("\\d{4}"),
            "LU" to Regex("\\d{4}"),
            "LT" to Regex("(LT-)?\\d{5}"),
            "LV" to Regex("(LV-)?\\d{4}"),
            "NL" to Regex("\\d{4} ?[A-Za-z]{2}"),
            "PT" to Regex("\\d{4}-\\d{3}"),
        )
    }
}
