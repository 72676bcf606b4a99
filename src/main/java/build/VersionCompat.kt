/*
 * Answers Android version questions from Build.VERSION, either by SDK level or, for preview
 * builds, by comparing codenames. The Vanilla Ice Cream check combines the two.
 */
package build

import android.os.Build
import android.os.ext.SdkExtensions

import java.util.Locale

object VersionCompat {
    @JvmField
    val BASE_SDK: Int = 0

    init {
        // Extension versions are queried for each level; the results are not kept.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    /**
     * A CODENAME of "REL" always yields false. Otherwise the comparison is lexicographic on
     * upper-cased text, so a preview codename "VanillaIceCream" passes for "VanillaIceCream" but
     * "UpsideDownCake" does not, because U sorts before V.
     */
    fun isAtLeastCodename(codename: String): Boolean {
        val buildCode = Build.VERSION.CODENAME
        return buildCode != "REL" && buildCode.uppercase(Locale.ROOT) >= codename.uppercase(Locale.ROOT)
    }

    val isVanillaIceCreamOrLater: Boolean
        get() {
            val sdkInt = Build.VERSION.SDK_INT
            return sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM ||
                (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    isAtLeastCodename("VanillaIceCream"))
        }
}
