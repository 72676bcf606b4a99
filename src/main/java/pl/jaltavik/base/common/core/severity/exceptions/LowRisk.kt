/*
 * Severity for failed RiskLevel.Low fields; onRiskyField returns null for it.
 */
package pl.jaltavik.base.common.core.severity.exceptions

object LowRisk : FieldSeverity
