/*
 * Adapts a personal address to AddressResult, forwarding the id, address hash and full name from
 * the wrapped PersonalUserAddress.
 */
package app.user

data class Personal(val value: PersonalUserAddress) : AddressResult() {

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
