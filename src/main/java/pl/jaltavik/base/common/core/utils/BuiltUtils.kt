/*
 * Tells whether the app was built with the release build type.
 */
package pl.jaltavik.base.common.core.utils

import pl.jaltavik.base.common.core.BuildConfig

object BuiltUtils {
    fun isReleaseBuild(): Boolean = "release" == BuildConfig.BUILD_TYPE
}
