/*
 * Room database base that exposes a UserPropertyDao through one abstract property.
 */
package pl.jaltavik.android.analytics

import androidx.room.RoomDatabase

abstract class UserPropertyDatabase : RoomDatabase() {
    abstract val userPropertyDao: UserPropertyDao
}
