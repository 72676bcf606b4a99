/*
 * Exposes one SavedStateRegistryOwner composition local, resolved once on first companion use by a
 * reflective lookup or else a new static local whose default throws if no owner is provided.
 */
package app.lazy

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner

abstract class SavedStateLocalHolder private constructor() {
    companion object {
		// Reuses the platform local when its getter exists, is not deprecated and has the expected type.
		val savedStateRegistryOwner: ProvidableCompositionLocal<SavedStateRegistryOwner> = runCatching {
				// Any failure here, such as a missing class or method, is caught by runCatching
				// and leads to the fallback.
				val getter = SavedStateRegistryOwner::class.java.classLoader!!
					.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
					.getMethod("getLocalSavedStateRegistryOwner")

				if (getter.annotations.none { annotation -> annotation is Deprecated }) {
					getter.invoke(null) as? ProvidableCompositionLocal<SavedStateRegistryOwner>
				} else {
					null
				}
			}
			.getOrNull()
			?: staticCompositionLocalOf<SavedStateRegistryOwner> { error("No SavedStateRegistryOwner provided") }
    }
}
