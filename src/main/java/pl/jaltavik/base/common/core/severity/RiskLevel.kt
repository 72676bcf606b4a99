package pl.jaltavik.base.common.core.severity

/**
 * RiskLevel is basically a severity indicator provided when marking a property as RiskField.
 */
enum class RiskLevel  {
    /**
     * Medium and Low are only reported in the map and never throw.
     */
    High, //a faulty field of this level makes onHighRisks throw an EntityException
    Medium,
    Low
}
