package app.platform

import apilevel.ApiLevelBase
import random.AbstractRandom
import random.ThreadLocalRandom2
import randomsource.ThreadLocalRandomSource

open class ApiLevelDelegate : ApiLevelBase {

    constructor() : super(0)

    /**
     * The argument is ignored; both constructors pass 0 to the base.
     */
    constructor(unused: Int) : super(0)

    object SdkIntHolder {
        // Android API level read once by reflection; null off Android or when not positive.
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    fun create(): AbstractRandom {
        val api = SdkIntHolder.sdkInt
        // Only a known Android level below 34 selects ThreadLocalRandom2.
        return if (api != null && api < 34) {
            ThreadLocalRandom2()
        } else {
            // Null API level (off Android or unreadable) also lands here, as do levels 34 and
            // above.
            ThreadLocalRandomSource(0)
        }
    }
}
