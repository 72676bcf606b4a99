package pl.jaltavik.base.common.core.severity

/**
 * RiskField is an annotation for flagging properties of entities as needing validation. The
 * level decides which severity is reported for an invalid field, and required decides which
 * constraint the field is checked against.
 *
 * The way to collect risks is to call getRiskFields() on an object - this will validate the
 * object, using your @RiskField directives, and turn it into a Map containing the fully-qualified
 * names of the failing properties and the pre-defined severity of each issue.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RiskField(
        val level: RiskLevel = RiskLevel.Low,
        val required: FieldRequirement = FieldRequirement.NonNull
)
