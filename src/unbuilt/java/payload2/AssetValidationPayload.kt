/*
 * Records how a new and a cached precondition for an asset compare, as an "assetValidation"
 * payload.
 */
package payload2

import com.facebook.soloader.c0_2
import precondition.Precondition

internal data class AssetValidationPayload(
    private val assetName: c0_2,
    private val newPrecondition: Precondition?,
    private val cachedPrecondition: Precondition?,
    private val sameContents: Boolean,
) : Payload {
    override val type: String = "assetValidation"

    /**
     * Each precondition contributes its value, or null when absent; sameContents is always "true"
     * or "false".
     */
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "assetName" to assetName.b,
        "newPrecondition" to newPrecondition?.value,
        "cachedPrecondition" to cachedPrecondition?.value,
        "sameContents" to sameContents.toString(),
    )
}
