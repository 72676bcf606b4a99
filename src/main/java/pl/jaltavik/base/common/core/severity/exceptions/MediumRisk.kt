/*
 * Severity for failed RiskLevel.Medium fields; onRiskyField treats it like HighRisk.
 */
package pl.jaltavik.base.common.core.severity.exceptions

object MediumRisk : FieldSeverity
