package checkout2

data class Instore(
    val value: InstorePointDetails,
) : DeliveryOption() {
    /**
     * Label is null when the point has no usable address.
     */
    override fun getLabel(): String? = value.formatAddress

    override fun getOption(): DeliveryPointId = value.id
}
