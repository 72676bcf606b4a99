package app.navigation.args

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.navigation.Screen
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A screen's navigation args, kept in its saved state under the property's name: set before the
 * screen is opened (its route parcels every Parcelable of that state), read from the state that
 * the nav host hands the opened screen.
 */
fun <T : Parcelable> argsDelegate(): ReadWriteProperty<Screen, T> = object : ReadWriteProperty<Screen, T> {
    override fun getValue(thisRef: Screen, property: KProperty<*>): T =
        checkNotNull(thisRef.savedStateHandle?.get<T>(property.name)) { "${thisRef.route}: ${property.name} not set" }

    override fun setValue(thisRef: Screen, property: KProperty<*>, value: T) {
        val handle = thisRef.savedStateHandle ?: SavedStateHandle().also { thisRef.savedStateHandle = it }
        handle[property.name] = value
    }
}
