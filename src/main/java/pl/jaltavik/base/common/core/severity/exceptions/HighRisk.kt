/*
 * Severity for failed RiskLevel.High fields; its presence makes onHighRisks throw.
 */
package pl.jaltavik.base.common.core.severity.exceptions

object HighRisk : FieldSeverity
