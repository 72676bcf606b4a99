/*
 * File-level marker annotation, kept only in source, so none of it remains at runtime.
 */
package pl.jaltavik.base.common.core.detekt

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FILE)
annotation class ObjectMapper
