/*
 * Converts values from the observers' flows into analytics user properties, with one branch for
 * each kind of value. The kind number fixed at construction decides how emit casts and formats
 * each value: 0 user, 1 market, 2 favourites count, 3 cart count, 4 instance id, and any other
 * number cashback. The companion instances hold no state besides their kind, so one instance can
 * serve several collections.
 */
package analytics.properties

import app.user.User
import app.progress.MarketDetails
import app.visibility.toMembershipValue
import kotlinx.coroutines.flow.FlowCollector
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey
import java.util.Locale

/**
 * The kind must match T. If it does not, the cast in emit throws ClassCastException for the first
 * value.
 */
class PropertyCollector<T : Any?>(private val kind: Int) : FlowCollector<T> {

    // Collector for the cashback value
    constructor(tracker: AnalyticsPropertiesTracker) : this(kind = 5)

    companion object {
        val userProperty = PropertyCollector<User?>(kind = 0)
        val marketProperty = PropertyCollector<MarketDetails?>(kind = 1)
        val favouritesProperty = PropertyCollector<Set<*>>(kind = 2)
        val cartProperty = PropertyCollector<Int>(kind = 3)
        val instanceIdProperty = PropertyCollector<String>(kind = 4)
    }

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                // A null user sends null for both the user id and the club member properties.
                value as User?
                val user = value
                val idProperty = UserProperty(key = UserPropertyKey.USER_ID, value = user?.id?.value)
                AnalyticsTracker.setUserProperty(property = idProperty)
                // This is null when the user has no club data or no club type.
                val membershipValue = user?.clubData?.type?.toMembershipValue()
                val clubProperty = UserProperty(
                        key = UserPropertyKey.CLUB_MEMBER,
                        value = membershipValue
                )
                AnalyticsTracker.setUserProperty(property = clubProperty)
            }
            1 -> {
                value as MarketDetails?
                val marketDetails = value
                val marketValue = marketDetails?.market?.value
                val property = UserProperty(key = UserPropertyKey.MARKET, value = marketValue)
                AnalyticsTracker.setUserProperty(property = property)
            }
            2 -> {
                value as Set<*>
                val favourites = value
                // Only the size is sent. For example, a set of 3 ids becomes "3".
                val count = favourites.size.toString()
                val property = UserProperty(key = UserPropertyKey.FAVOURITES_ITEMS, value = count)
                AnalyticsTracker.setUserProperty(property = property)
            }
            3 -> {
                value as Int
                val cart = value
                val count = cart.toString()
                val property = UserProperty(key = UserPropertyKey.CART_ITEMS, value = count)
                AnalyticsTracker.setUserProperty(property = property)
            }
            4 -> {
                value as String
                val currentInstanceId = value
                val property = UserProperty(
                        key = UserPropertyKey.INSTANCE_ID,
                        value = currentInstanceId
                )
                AnalyticsTracker.setUserProperty(property = property)
            }
            else -> {
                // Locale.US keeps the decimal separator a dot on every device, and two decimals
                // are always shown. For example, 4.5f becomes "4.50".
                value as Float
                val cashback =
                        "%.2f".format(Locale.US, value)
                val property = UserProperty(key = UserPropertyKey.CASHBACK, value = cashback)
                AnalyticsTracker.setUserProperty(property = property)
            }
        }
    }
}
