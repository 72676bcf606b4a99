/*
 * Lists the two address kinds, each with a label string resource and a code.
 */
package pl.jaltavik.base.common.core.model.address

import androidx.annotation.StringRes
import pl.jaltavik.eobuwieapp.R

enum class AddressType(@StringRes val addressTypeName: Int, val code: String) {

    PRIVATE(R.string.address_type_private_label, "1"),

    COMPANY(R.string.address_type_company_label, "2")
}
