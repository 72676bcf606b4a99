/*
 * Reverts a transformation by sending specMap a copy of the request with removeStrategy inverted.
 * The classes that specMap reports as matches are filtered to the modifiable ones, and only those
 * are retransformed through the Instrumentation API.
 */
package agent

import analytics.AnalyticsEvent
import app.mockconfig.ClassTransformer
import app.mockconfig.TransformationRequest
import java.lang.instrument.Instrumentation
import java.lang.instrument.UnmodifiableClassException
import logging.Logger2

private class InstrumentationRetransformer(
  private val log: Logger2,
  private val specMap: AnalyticsEvent,
  private val instrumentation: Instrumentation
) : ClassTransformer {

  fun revertTransformation(request: TransformationRequest) {
    val tags = request.tags
    try {
      // The same tags and untransform flag are kept, and only removeStrategy is negated.
      specMap.transform(
        TransformationRequest(tags, request.untransform, !request.removeStrategy),
        onMatches = { retransform(it) }
      )
    } catch (e: UnmodifiableClassException) {
      // The failure is logged and not rethrown, so callers never see the exception.
      log.error(e, "Failed to revert class transformation $tags")
    }
  }

  private fun retransform(classesToTransform: Set<Class<*>>) {
    val classes = classesToTransform
      .filter { instrumentation.isModifiableClass(it) }
      .toTypedArray()

    // Both collections come from a set, so any size gap equals the number of skipped classes. For
    // example, three matches with one unmodifiable class log that one class and retransform the
    // other two.
    if (classesToTransform.size != classes.size) {
      log.warn("Non instrumentable classes(skipped): ${(classesToTransform - classes.toSet()).joinToString()}")
    }

    // Nothing is logged or retransformed when every class was skipped.
    if (classes.isEmpty()) return

    log.debug("Retransforming classes ${classes.joinToString(transform = ClassNameMapper)}")
    instrumentation.retransformClasses(*classes)
  }
}
