package pl.jaltavik.data.room

import com.ixlera.sdk.FC0
import com.ixlera.sdk.Ut2
import com.ixlera.sdk.ql2

/**
 * Room database exposing one DAO for cached data and one for session data.
 */
abstract class LocalDatabase : Ut2() {
    abstract fun getCacheDao(): FC0
    abstract fun getSessionDao(): ql2
}
