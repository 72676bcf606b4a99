package delegates

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The wrapped AppCompatDelegate of each activity; an activity that is gone drops out of the map.
 */
object WrappingDelegates {
    val delegates: MutableMap<Activity, WeakReference<AppCompatDelegate>> = WeakHashMap()
}
