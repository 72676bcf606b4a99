// Stand-in for Firebase Analytics (its service needs a Firebase project that no file configures):
// nothing is sent; user properties go to the Android log.
package com.google.firebase.analytics

import android.util.Log
import com.google.firebase.Firebase

class FirebaseAnalytics {
    fun setUserProperty(name: String, value: String?) {
        Log.i("Analytics", "user property $name: $value")
    }

    companion object {
        val instance = FirebaseAnalytics()
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
