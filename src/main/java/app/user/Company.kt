/*
 * Adapts a company address to AddressResult, forwarding the id, address hash and full name from
 * the wrapped CompanyUserAddress.
 */
package app.user

data class Company(val value: CompanyUserAddress) : AddressResult() {

    override fun getAddressHash(): AddressHash {
        return value.addressHash
    }

    override fun getId(): UserAddressId {
        return value.id
    }

    override fun getFullName(): String {
        return value.basicData.fullName
    }

}
