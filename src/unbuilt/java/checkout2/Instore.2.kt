package checkout2

internal data class Instore(
    val value: InstorePointDetails,
) : DeliveryOption() {
    /**
     * Label is null when the point has no usable address.
     */
    override val label: String?
        get() = value.formatAddress

    override val option: DeliveryPointId
        get() = value.id
}
