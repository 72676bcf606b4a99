/*
 * Merges SharedPreferences entries into a Preferences snapshot without overwriting anything the
 * snapshot already holds. The existing key names are collected, shared entries with those names
 * are dropped, and each remaining entry is written into a mutable copy under a typed key picked
 * from its runtime value type. The copy is returned frozen. For example, with current data holding
 * "theme" and shared prefs holding "theme" and "count" = 3, only "count" is added, as an int key.
 */
package datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.floatPreferencesKey as floatKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey

/**
 * Copies the SharedPreferences entries whose keys are not in the current preferences yet.
 * Entries of any other value type are skipped.
 */
internal val migrateSharedPreferences: suspend (SharedPreferencesView, Preferences) -> Preferences =
    { sharedPrefs, currentData ->
        val currentKeys = currentData.asMap().keys.map { it.name }
        val filteredSharedPreferences = sharedPrefs.getAll().filter { (key, _) -> key !in currentKeys }
        val mutablePreferences = currentData.toMutablePreferences()
        for ((key, value) in filteredSharedPreferences) {
            // Keys are compared by name only, so an existing key of any type blocks a shared entry
            // of the same name; a null value matches no branch and adds nothing.
            when (value) {
                is Boolean -> mutablePreferences[booleanKey(key)] = value
                is Float -> mutablePreferences[floatKey(key)] = value
                is Int -> mutablePreferences[intKey(key)] = value
                is Long -> mutablePreferences[longKey(key)] = value
                is String -> mutablePreferences[stringKey(key)] = value
                is Set<*> -> {
                    // Generics are erased at runtime, so the cast cannot check that the elements
                    // are strings.
                    @Suppress("UNCHECKED_CAST")
                    mutablePreferences[stringSetKey(key)] = value as Set<String>
                }
            }
        }
        mutablePreferences.toPreferences()
    }
