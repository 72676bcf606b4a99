/*
 * A base for reflected Java types whose identity comes only from the wrapped reflectType.
 */
package app.reflect.types

import java.lang.reflect.Type
import javamodel.JavaElement
import names.ClassRef

abstract class ReflectJavaType : JavaElement {
    abstract val reflectType: Type

    /**
     * Matches by comparing each annotation class's converted ClassRef to fqName, giving null when
     * none matches.
     */
    override fun findAnnotation(fqName: ClassRef) =
        annotations.find { it.annotation.annotationClass.java.classId.asClassRef() == fqName }

    /**
     * Final, so subclasses cannot change the reflectType-based equality.
     */
    final override fun equals(other: Any?) =
        other is ReflectJavaType && reflectType == other.reflectType

    final override fun hashCode() = reflectType.hashCode()

    final override fun toString() = "${javaClass.name}: $reflectType"
}
