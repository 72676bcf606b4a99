/*
 * Holds the shown-animations table queries, an IO dispatcher and the last cached flags, which the
 * loader and saver share.
 */
package app.data.repository

import app.database.AppConfig
import app.state.anim.ShownAnimations
import kotlinx.coroutines.Dispatchers

internal class ShownAnimationsRepository(database: AppConfig) {

    var cachedAnimations: ShownAnimations? = null
        internal set

    val dispatcher = Dispatchers.IO
    val queries = database.shownAnimationsItemQueries
}
