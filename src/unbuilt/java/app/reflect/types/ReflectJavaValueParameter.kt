/*
 * Holds a reflected method parameter's type, annotations, optional name and vararg flag, answering
 * annotation lookups from the stored array.
 */
package app.reflect.types

import javamodel.AnnotationOwner
import javamodel.JavaElement
import names.ClassRef
import names.FieldRef
import util.AnnotationUtils

class ReflectJavaValueParameter(
    type: ReflectJavaType,
    private val reflectAnnotations: Array<Annotation?>,
    private val reflectName: String?,
    isVararg: Boolean
) : AccountMenuSectionType(), AnnotationOwner {

    /**
     * Recomputed on each read, and null when no name was reflected.
     */
    val name get() = reflectName?.let(FieldRef::fromString)

    val isVararg = isVararg

    val type: JavaElement = type

    /**
     * Searches only the annotations passed in at construction.
     */
    override fun findAnnotation(fqName: ClassRef) =
        AnnotationUtils.findAnnotation(reflectAnnotations, fqName)

    override fun getAnnotations() = AnnotationUtils.getAnnotations(reflectAnnotations)

    /**
     * For example, a vararg parameter named x prints as "vararg x: " followed by its type, while a
     * missing name prints as null.
     */
    override fun toString() = "${javaClass.name}: ${if (isVararg) "vararg " else ""}$name: $type"
}
