package app.navigation.extensions

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.navigation.Screen
import app.routing.routeBaseName
import com.valvotra.modivoapp.android.navigation.args.ScreenArgs
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.Inflater

private const val CLEARED_KEY = "SCREEN_CLEARED"

private const val BASE64_FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

/**
 * The back stack entries that show a screen, bottom first; the graph entries are left out.
 */
fun NavController.screens(): List<NavBackStackEntry> = currentBackStack.value.filter { it.destination !is NavGraph }

/**
 * The entry the graph starts at (the splash), which a result is never handed back to.
 */
fun NavBackStackEntry.isRootEntry(): Boolean = destination.id == destination.parent?.startDestinationId

/**
 * Marks the entry so that no result is handed back to it any more.
 */
fun NavBackStackEntry.markCleared() {
    savedStateHandle[CLEARED_KEY] = true
}

/**
 * Index in [screens] of the newest entry below the current one that can still take a result: not
 * the root entry and not cleared. Null when there is none.
 */
fun NavController.lastSettableScreenIndex(): Int? {
    val screens = screens()
    return (screens.lastIndex - 1 downTo 0).firstOrNull { index ->
        val entry = screens[index]
        !entry.isRootEntry() && entry.savedStateHandle.get<Boolean>(CLEARED_KEY) != true
    }
}

/**
 * The route that opens this screen: its base name and its arguments as SCREEN_ARGS, a parcelled
 * ScreenArgs encoded the way the nav host decodes it (Base64 of the deflated Base64 text).
 */
fun Screen.buildRoute(): String {
    val handle = savedStateHandle
    val values = handle?.keys()?.mapNotNull { key -> (handle.get<Any>(key) as? Parcelable)?.let { key to it } }?.toMap() ?: emptyMap()
    val parcel = Parcel.obtain()
    parcel.writeParcelable(ScreenArgs(values), 0)
    val bytes = parcel.marshall()
    parcel.recycle()
    val text = Base64.encodeToString(bytes, BASE64_FLAGS).toByteArray(Charsets.UTF_8)
    val deflater = Deflater()
    deflater.setInput(text)
    deflater.finish()
    val out = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    while (!deflater.finished()) {
        out.write(buffer, 0, deflater.deflate(buffer))
    }
    deflater.end()
    return routeBaseName(javaClass) + "/" + Base64.encodeToString(out.toByteArray(), BASE64_FLAGS)
}

/**
 * The arguments of a route's SCREEN_ARGS, as [buildRoute] encoded them. A single inflate into a
 * fixed buffer reads at most 1,000,000 bytes.
 */
fun decodeScreenArgs(encoded: String): ScreenArgs {
    // SCREEN_ARGS holds a Base64 string of deflated data, which itself is a Base64 encoded parcel of ScreenArgs
    val deflated = Base64.decode(encoded, BASE64_FLAGS)
    val inflater = Inflater()
    inflater.setInput(deflated, 0, deflated.size)
    val buffer = ByteArray(1000000)
    val length = inflater.inflate(buffer)
    inflater.end()
    val bytes = Base64.decode(String(buffer, 0, length, Charsets.UTF_8), BASE64_FLAGS)
    val parcel = Parcel.obtain()
    // unmarshall leaves the position at the end, so it is reset to 0 before reading.
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
    // Recycling comes only after the read, since the parcel cannot be used once returned to the pool.
    val args = parcel.readParcelable<ScreenArgs>(ScreenArgs::class.java.classLoader)
    parcel.recycle()
    return args ?: throw IllegalArgumentException("Screen args cast failed!")
}
