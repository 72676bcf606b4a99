package pl.jaltavik.base.common.core.model

/** A taxpayer id as the address form shows it: upper case, no spaces or dashes, no country prefix. */
object TaxpayerIdFormatter {
    fun format(taxpayerId: String, countryCodeName: String): String =
        taxpayerId.replace(Regex("[\\s-]"), "").uppercase().removePrefix(countryCodeName.uppercase())
}
