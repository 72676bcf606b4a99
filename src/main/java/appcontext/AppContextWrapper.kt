package appcontext

import android.content.Context

/**
 * The application context as the repositories and view models receive it.
 */
class AppContextWrapper(val context: Context)
