/*
 * Resolves the lifecycle-owner composition local from the Compose UI platform class by reflection,
 * falling back to a new local whose default throws.
 */
package app.ui.compose2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import app.lazy2.RetainedMarker

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner?> =
    runCatching {
        (LifecycleOwner::class.java.classLoader!!)
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
            .takeUnless { it.annotations.any { ann -> ann is RetainedMarker } }
            ?.invoke(null)
            as? ProvidableCompositionLocal<LifecycleOwner?>
    }.getOrNull() ?: run {
        // The default factory's kind 22 (as in app.callbacks.DefaultValueProvider): no owner provided.
        staticCompositionLocalOf<LifecycleOwner?> { error("CompositionLocal LocalLifecycleOwner not present") }
    }
