/*
 * Helpers over the failure map from RiskFieldValidator: building its keys, filtering by severity,
 * throwing on high risks, and choosing a fallback value for a flagged property. Lookups must build
 * keys with riskKey.
 */
package pl.jaltavik.base.common.core.severity.extensions

import pl.jaltavik.base.common.core.severity.RiskFieldValidator
import pl.jaltavik.base.common.core.severity.exceptions.EntityException
import pl.jaltavik.base.common.core.severity.exceptions.FieldSeverity
import pl.jaltavik.base.common.core.severity.exceptions.HighRisk
import pl.jaltavik.base.common.core.severity.exceptions.MediumRisk

fun riskKey(className: String, fieldName: String): String = "$className.$fieldName"

/**
 * Returns the keys of all entries whose severity equals the given risk type
 */
fun Map<String, FieldSeverity>.getRiskFields(riskType: FieldSeverity): Set<String> =
        this.toList().fold(linkedMapOf<String, FieldSeverity>()) { acc, item ->
            when (item.second) {
                // Matches by equality with the singleton; other severities are skipped.
                riskType -> acc[item.first] = item.second
            }
            acc
        }.keys

fun Map<String, FieldSeverity>.getHighRiskFields(): Set<String> = this.getRiskFields(HighRisk)

/**
 * Throws an EntityException if there are any high-risk fields. Optionally provides a callback
 * invoked before throwing (for instance, to display a message)
 */
fun Map<String, FieldSeverity>.onHighRisks(callback: (() -> Unit)? = null) =
        this.getHighRiskFields().let {
            if (it.isNotEmpty()) {
                callback?.invoke()
                // The callback runs before the throw, and the message lists the offending keys,
                // for example "Error on [Item.price]".
                throw EntityException("Error on $it")
            }
        }

/**
 * The receiver is the field name and propertyName the class name. For HighRisk or MediumRisk,
 * "null" gives null, "0" gives the first boxed zero that is a T, and any other string throws.
 */
inline fun < reified T> String.onRiskyField (
        propertyName: String,
        riskMap: Map<String, FieldSeverity>,
        optionalResult: String): T? = when (riskMap[riskKey(propertyName, this)]){
    HighRisk, MediumRisk -> when (optionalResult) {
        "null" -> null
        "0" -> {(when {
            0 is T -> 0
            0.0 is T -> 0.0
            0L is T -> 0L
            0f is T -> 0f
            0.toShort() is T -> 0.toShort()
            0.toByte() is T -> 0.toByte()
            else -> 0
        }) as T}
        else -> throw IllegalStateException("We were expecting a non-null returnValue here...")
    }
    else -> null
}


fun <T: Any> T.getRiskFields(): Map<String, FieldSeverity> =  RiskFieldValidator.validate(this).toMap()
