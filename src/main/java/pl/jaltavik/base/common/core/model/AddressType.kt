/*
 * Separates private from company addresses, pairing each with a display label resource and a
 * string code.
 */
package pl.jaltavik.base.common.core.model

import pl.jaltavik.eobuwieapp.R

enum class AddressType(val addressTypeName: Int, val code: String) {
    PRIVATE(R.string.address_type_private_label, "1"),
    COMPANY(R.string.address_type_company_label, "2")
}
