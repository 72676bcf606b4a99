/*
 * Delivery option backed by parcelshop details, taking its label from the formatted address and
 * its option id from the details' id.
 */
package checkout2

class ParcelshopHolder(val value: DeliveryPointDetails) : DeliveryOption() {
    override fun getLabel(): String? = this.value.formatAddress

    override fun getOption(): DeliveryPointId = this.value.id

    override fun toString(): String {
        return "Parcelshop(value=" + this.value + ")"
    }

    /**
     * Equality and hash both depend only on value, so holders of equal details behave as the same
     * key.
     */
    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ParcelshopHolder) {
            return false
        } else {
            return if (this.value != (other as ParcelshopHolder).value) false else true
        }
    }
}
