/*
 * Wraps a reflected type variable, with equality and annotations both taken from that variable.
 */
package app.reflect.types

import java.lang.reflect.AnnotatedElement
import java.lang.reflect.TypeVariable
import javamodel.AnnotationOwner
import javamodel.TypeParameterOwner
import names.ClassRef
import util.AnnotationUtils

class ReflectJavaTypeParameter(val typeVariable: TypeVariable<*>) :
    AccountMenuSectionType(), AnnotationOwner, TypeParameterOwner {

    /**
     * A type variable that is not an AnnotatedElement yields null rather than failing.
     */
    override fun findAnnotation(fqName: ClassRef) =
        (typeVariable as? AnnotatedElement)?.declaredAnnotations?.let { AnnotationUtils.findAnnotation(it, fqName) }

    /**
     * Two wrappers are equal exactly when their type variables are equal, matching hashCode below.
     */
    override fun equals(other: Any?) =
        other is ReflectJavaTypeParameter && typeVariable == other.typeVariable

    override fun hashCode() = typeVariable.hashCode()

    /**
     * The same non-annotated case gives an empty list, so callers never get null.
     */
    override fun getAnnotations() =
        (typeVariable as? AnnotatedElement)?.declaredAnnotations?.let { AnnotationUtils.getAnnotations(it) }
            ?: emptyList()

    override fun toString() = "${javaClass.name}: $typeVariable"
}
