/*
 * Reports an experiment reference and its variate as a "setExperiment" payload, each mapping to
 * null when absent.
 */
package payload2

internal data class ExperimentPayload(
    private val reference: String?,
    private val variate: String?,
) : Payload {
    override val type: String = "setExperiment"

    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "reference" to reference,
        "variate" to variate,
    )
}
