package pl.jaltavik.base.common.core.severity.exceptions

/**
 * EntityException is thrown by onHighRisks when any RiskLevel.High field fails validation
 */
class EntityException (override val message: String) : Exception(message)
