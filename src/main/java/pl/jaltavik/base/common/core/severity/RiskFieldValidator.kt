/*
 * Checks an object's @RiskField-annotated fields by reflection and reports each failing one.
 * validate walks the fields, tests each against its annotation's requirement, and stores the
 * matching severity singleton under a riskKey. Only fields declared on the object's own runtime
 * class are visited, not inherited ones.
 */
package pl.jaltavik.base.common.core.severity

import java.lang.reflect.Field

import pl.jaltavik.base.common.core.severity.exceptions.FieldSeverity
import pl.jaltavik.base.common.core.severity.exceptions.HighRisk
import pl.jaltavik.base.common.core.severity.exceptions.LowRisk
import pl.jaltavik.base.common.core.severity.exceptions.MediumRisk
import pl.jaltavik.base.common.core.severity.extensions.riskKey

object RiskFieldValidator {

    /**
     * Returns mapping of class+field names to severity of the issue, to be reported
     * (if encountered) in context of a given instance
     */
    fun validate(riskyObject: Any): Map<String, FieldSeverity> {
        val clazz = riskyObject.javaClass
        val riskyFields = linkedMapOf<String, FieldSeverity>()
        clazz.declaredFields.forEach { field ->
            if (field.isAnnotationPresent(RiskField::class.java)) {
                // Kotlin backing fields are private, so without this field.get throws
                // IllegalAccessException.
                field.run { isAccessible = true }
                val risk = field.getAnnotation(RiskField::class.java)
                if (risk != null && isNotValid(field, riskyObject, risk)) {
                    riskyFields[riskKey(riskyObject.javaClass.name, field.name)] = getRisk(risk)
                }
            }
        }
        return riskyFields
    }

    private fun isNotValid(field: Field, riskyObject: Any, annotation: RiskField): Boolean {
        // A null value fails every requirement, not just NonNull, because this check is ORed with
        // the requirement check: a null Double marked NonZero fails here even though isZero
        // returns false.
        val nullFailed = isNull(field, riskyObject)
        val requirementFailed = when (annotation.required){
            FieldRequirement.NonZero -> isZero(field, riskyObject)
            // NonNull also fails an empty String; non-String values fail only when null.
            FieldRequirement.NonNull -> asStringIsEmpty(field, riskyObject)
            FieldRequirement.NonEmptyList -> asListIsEmpty(field, riskyObject)
        }
        return nullFailed || requirementFailed
    }

    private fun getRisk(annotation: RiskField): FieldSeverity =
            when (annotation.level){
                RiskLevel.High -> HighRisk
                RiskLevel.Medium -> MediumRisk
                RiskLevel.Low -> LowRisk
            }


    private fun asStringIsEmpty(field: Field, riskyObject: Any): Boolean =
            field.get(riskyObject).let {
                it is String && it.isEmpty()
            }


    private fun asListIsEmpty(field: Field, riskyObject: Any): Boolean {
        // The declared type is compared exactly, so a field typed as a List subtype such as
        // ArrayList is never checked for emptiness.
        if (field.type == List::class.java) {
            // A null value was already reported by isNull, so it is not treated as empty here.
            val fieldAsList = field.get(riskyObject) as List<*>?
            if (fieldAsList?.isEmpty() == true) return true
        }
        return false
    }

    private fun isZero(field: Field, riskyObject: Any): Boolean =
            field.get(riskyObject).let {
                // Values come back boxed and are matched by type; Long, Short and other number
                // types never count as zero.
                when (it){
                    is Int -> it == 0
                    is Double -> it == 0.0
                    is Float -> it == 0f
                    else -> false
                }
            }

    private fun isNull(field: Field, riskyObject: Any): Boolean = field.get(riskyObject) == null
}
