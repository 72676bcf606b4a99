/*
 * Describes the SDK as an "sdk" payload, mixing fixed package name, version and build date
 * literals with per-instance fields. Lists are sent as JSON array text, so the map stays String to
 * String. equals, hashCode and toString are hand-written over the five constructor fields.
 */
package payload2

import app.placement.Placement
import json.toJsonArray

internal class SdkInfoPayload(
    val buildNumber : String,
    val integration : Placement?,
    val deprecated : Boolean?,
    val featureSet : ArrayList<String>,
    val apiFeatures: List<String>?,
) : Payload {

    override val type = "sdk"

    override fun toMap(): Map<String, String?> = mapOf(
        "packageName" to "com.selviren.mobile.sdk",
        "version" to "2.7.1",
        "buildNumber" to buildNumber,
        "buildDate" to "2025-07-31 13:18:05",
        "integration" to integration?.type?.name,
        "deprecated" to deprecated?.toString(),
        "featureset" to featureSet.toJsonArray().toString(),
        "apiFeatures" to apiFeatures?.toJsonArray()?.toString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkInfoPayload) return false
        return buildNumber == other.buildNumber &&
            integration == other.integration &&
            deprecated == other.deprecated &&
            featureSet == other.featureSet &&
            apiFeatures == other.apiFeatures
    }

    override fun hashCode(): Int {
        // Seeded with the hashes of the fixed package name, version and build date
        var result = ((buildNumber.hashCode() + 2115399052) * 31 - 26006552) * 31
        // Remaining fields are folded in declaration order with multiplier 31, and a null field
        // adds 0.
        result = (result + (integration?.hashCode() ?: 0)) * 31
        result = (result + (deprecated?.hashCode() ?: 0)) * 31
        result = (result + featureSet.hashCode()) * 31
        return result + (apiFeatures?.hashCode() ?: 0)
    }

    /**
     * Repeats the fixed literals from toMap, so a change to them must be made in both places.
     */
    override fun toString(): String =
        "SdkInfoPayload(packageName=com.selviren.mobile.sdk, version=2.7.1, buildNumber=$buildNumber, " +
            "buildDate=2025-07-31 13:18:05, integration=$integration, deprecated=$deprecated, " +
            "featureSet=$featureSet, apiFeatures=$apiFeatures)"
}
