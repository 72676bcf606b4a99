@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.platform

import kotlin.internal.jdk7.JDK7PlatformImplementations
import kotlin.random.AbstractPlatformRandom
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.jdk8.PlatformThreadLocalRandom

open class ApiLevelDelegate : JDK7PlatformImplementations {

    constructor() : super()

    /**
     * The argument is ignored; both constructors call the base's only constructor.
     */
    constructor(unused: Int) : super()

    object SdkIntHolder {
        // Android API level read once by reflection; null off Android or when not positive.
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    fun create(): AbstractPlatformRandom {
        val api = SdkIntHolder.sdkInt
        // Only a known Android level below 34 selects FallbackThreadLocalRandom.
        return if (api != null && api < 34) {
            FallbackThreadLocalRandom()
        } else {
            // Null API level (off Android or unreadable) also lands here, as do levels 34 and
            // above.
            PlatformThreadLocalRandom()
        }
    }
}
