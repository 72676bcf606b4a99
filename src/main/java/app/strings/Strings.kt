package app.strings

import android.content.Context
import org.koin.core.context.GlobalContext

/** The app's string resource of this name; the name itself where the app has no such string. */
val String.string: String
    get() {
        val context = GlobalContext.get().get<Context>()
        val id = context.resources.getIdentifier(this, "string", context.packageName)
        return if (id != 0) context.getString(id) else this
    }

/** A title as the screens show it: no caller shows any change made to it, so it stays as given. */
fun String.formatTitle(): String = this
