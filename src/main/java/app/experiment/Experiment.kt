/*
 * Holds an experiment's nullable reference and variate, serialized under a fixed serial name.
 */
package app.experiment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selviren.mobile.sdk.core.natives.features.experiment.Experiment")
internal data class Experiment(
    val reference: String?,
    val variate: String?
)
