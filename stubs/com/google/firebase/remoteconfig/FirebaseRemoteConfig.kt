// Stand-in for Firebase Remote Config (the served one needs the default FirebaseApp's options, which
// no file carries): no server is fetched; it keeps the defaults resource that the app hands it.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig {
    var defaultsResId: Int = 0
        private set

    fun setDefaultsAsync(resourceId: Int) {
        defaultsResId = resourceId
    }

    /** As Firebase's fetch, with no server here: a task already completed that fetched nothing. */
    fun fetch(): Task<Void> = Tasks.forResult(null)

    /** No value is fetched and the defaults resource holds none: every key reads as Firebase's empty default. */
    fun getString(key: String): String = ""

    companion object {
        val instance = FirebaseRemoteConfig()
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance
