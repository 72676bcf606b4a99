/*
 * Holds the decoded set of optional feature settings: an osm state, analytics, a list of
 * blacklisted URLs, an authentication browser feature and a can-make-payment feature, each of
 * which may be null. Its only constructor takes the presence mask built by
 * FeatureTogglesSerializer and keeps a field only when its bit is set. Bits 1, 2, 4, 8 and 16
 * follow the field order. equals, hashCode and toString cover all five fields in that same order.
 */
package config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = FeatureTogglesSerializer::class)
class FeatureToggles {
    val osm: FeatureState?
    val analytics: AnalyticsFeature?
    val blacklistUrls: ArrayList<String>?
    val authenticationBrowserFeature: AuthenticationBrowserFeature?
    val canMakePayment: CanMakePaymentFeature?

    // Deserialization constructor: bits of seen mark the fields present in the input
    constructor(seen: Int, osm: FeatureState?, analytics: AnalyticsFeature?, blacklistUrls: ArrayList<String>?, authenticationBrowserFeature: AuthenticationBrowserFeature?, canMakePayment: CanMakePaymentFeature?) {
        // Example: seen = 5 (1 or 4) keeps osm and blacklistUrls and stores null for the other
        // three, whatever values were passed for them.
        if ((seen and 1) == 0) {
            this.osm = null
        } else {
            this.osm = osm
        }

        if ((seen and 2) == 0) {
            this.analytics = null
        } else {
            this.analytics = analytics
        }

        if ((seen and 4) == 0) {
            this.blacklistUrls = null
        } else {
            this.blacklistUrls = blacklistUrls
        }

        if ((seen and 8) == 0) {
            this.authenticationBrowserFeature = null
        } else {
            this.authenticationBrowserFeature = authenticationBrowserFeature
        }

        if ((seen and 16) == 0) {
            this.canMakePayment = null
        } else {
            this.canMakePayment = canMakePayment
        }

    }

    /**
     * After the identity shortcut, fields are compared one by one with their own equals, so two
     * instances whose fields are all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeatureToggles) {
            return false
        }
        if (osm != other.osm) {
            return false
        }
        if (analytics != other.analytics) {
            return false
        }
        if (blacklistUrls != other.blacklistUrls) {
            return false
        }
        if (authenticationBrowserFeature != other.authenticationBrowserFeature) {
            return false
        }
        if (canMakePayment != other.canMakePayment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // counting as 0. For example, an instance whose fields are all null hashes to 0.
        var result = if (this.osm == null) 0 else this.osm.hashCode()
        result = result * 31 + (if (this.analytics == null) 0 else this.analytics.hashCode())
        result = result * 31 + (if (this.blacklistUrls == null) 0 else this.blacklistUrls.hashCode())
        result = result * 31 + (if (this.authenticationBrowserFeature == null) 0 else this.authenticationBrowserFeature.hashCode())
        result = result * 31 + (if (this.canMakePayment == null) 0 else this.canMakePayment.hashCode())
        return result
    }

    override fun toString(): String {
        return "FeatureToggles(osm=" + this.osm + ", analytics=" + this.analytics + ", blacklistUrls=" + this.blacklistUrls + ", authenticationBrowserFeature=" + this.authenticationBrowserFeature + ", canMakePayment=" + this.canMakePayment + ')'
    }

    companion object {
        /**
         * Only index 2, blacklistUrls, has an entry. The other slots are null because
         * FeatureTogglesSerializer uses a dedicated serializer object for those fields.
         */
        val typeSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, ListSerializer(String.serializer()), null, null)
    }
}
