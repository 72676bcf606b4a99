/*
 * Keeps a String preference under a fixed key, using TypedPreference type 1.
 */
package app.data.repository

internal class InstanceIdPreference(preferencesRepository: PreferencesRepository) :
    TypedPreference(preferencesRepository, 1) {
    override val key = "INSTANCE_ID"
}
