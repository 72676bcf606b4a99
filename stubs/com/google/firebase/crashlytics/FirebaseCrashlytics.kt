// Stand-in for Firebase Crashlytics (its service needs a Firebase project that no file configures):
// nothing is sent; messages and exceptions go to the Android log.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.Firebase

class FirebaseCrashlytics {
    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", throwable)
    }

    fun setUserId(identifier: String) {
        Log.i("Crashlytics", "user id: $identifier")
    }

    fun setCustomKey(key: String, value: String) {
        Log.i("Crashlytics", "$key: $value")
    }

    companion object {
        val instance = FirebaseCrashlytics()
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.instance

/** Sets each key that [init] names, as the SDK's `setCustomKeys` does. */
fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }
}
