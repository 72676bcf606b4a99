package app.user

import org.junit.Assert.assertEquals
import org.junit.Test

/** The address labels that address lists show: the local number follows the building after "/" only when given. */
class AddressLabelTest {

    private fun data(localNumber: String?) = UserAddressData(
        "Anna", "Nowak", PhoneNumber("500100200"), "Prosta", "12", localNumber, "00-001", "Warszawa", "PL",
    )

    @Test
    fun companyLabelHasVatIdAndShippingLines() {
        val address: AddressResult = Company(
            CompanyUserAddress(UserAddressId("7"), data("3"), "Firma", "PL123", AddressHash("h")),
        )
        assertEquals("Anna Nowak", address.getFullName())
        assertEquals(
            "Firma\nVAT: PL123\nProsta 12/3\n00-001 Warszawa\n500100200",
            (address as Company).value.formatWithVatId("VAT"),
        )
    }

    @Test
    fun emptyOrMissingLocalNumberIsLeftOut() {
        assertEquals("Anna Nowak\nProsta 12", data("").addressBlockWithName)
        assertEquals("Anna Nowak\nProsta 12", data(null).addressBlockWithName)
    }
}
