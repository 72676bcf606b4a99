/*
 * Reports a user property to Firebase Analytics and, when it has a value, mirrors it as a
 * Crashlytics custom key under the same property name, so crash reports carry the same user state.
 */
package app.analytics2

import app.navigation.destination.ProtocolNegotiator
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey

class UserPropertyTracker(val currentScreenHolder: ProtocolNegotiator) {

    companion object {

        /**
         * JvmStatic lets Java callers call this as a static method; a null value is still passed
         * on to Analytics.
         */
        @JvmStatic
        fun trackUserProperty(
            userProperty: UserProperty
        ) {
            Firebase.analytics.setUserProperty(
                firebaseKey(
                    userProperty.key
                ),
                userProperty.value
            )
            // A null value skips Crashlytics, so any key set earlier there keeps its old value.
            userProperty.value?.let { crashlyticsValue ->
                Firebase.crashlytics.setCustomKeys {
                    key(
                        crashlyticsKey(
                            userProperty.key
                        ),
                        crashlyticsValue
                    )
                }
            }
        }

        private fun firebaseKey(key: UserPropertyKey) = key.propertyName

        private fun crashlyticsKey(key: UserPropertyKey) = key.propertyName
    }
}
