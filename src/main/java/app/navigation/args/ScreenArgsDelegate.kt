package app.navigation.args

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.navigation.Screen
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Key under which a screen's arguments stand in its SavedStateHandle; `buildRoute` parcels every
 * value of the handle into the route, and the nav host puts them back under the same keys.
 */
const val SCREEN_ARGS_KEY = "SCREEN_ARGS"

/**
 * A screen's arguments, read from (and written to) the screen's SavedStateHandle. Reading before
 * any arguments were given fails, naming the property.
 */
fun <T : Parcelable> screenArgs(): ReadWriteProperty<Screen, T> = object : ReadWriteProperty<Screen, T> {
    override fun getValue(thisRef: Screen, property: KProperty<*>): T =
        thisRef.savedStateHandle?.get<T>(SCREEN_ARGS_KEY)
            ?: throw IllegalStateException("No screen arguments for ${thisRef.javaClass.simpleName}.${property.name}")

    override fun setValue(thisRef: Screen, property: KProperty<*>, value: T) {
        thisRef.withArgs(value)
    }
}

/**
 * Gives the screen its arguments (what each screen's `newInstance(args)` does before the
 * navigator builds its route).
 */
fun <S : Screen> S.withArgs(args: Parcelable): S {
    val handle = savedStateHandle ?: SavedStateHandle().also { savedStateHandle = it }
    handle[SCREEN_ARGS_KEY] = args
    return this
}
