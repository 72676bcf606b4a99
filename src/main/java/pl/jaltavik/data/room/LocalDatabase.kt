/*
 * Declares a Room database whose generated subclass supplies a CacheDao and a SessionDao.
 */
package pl.jaltavik.data.room

import androidx.room.RoomDatabase

abstract class LocalDatabase : RoomDatabase() {
    abstract fun getCacheDao(): CacheDao
    abstract fun getSessionDao(): SessionDao
}
