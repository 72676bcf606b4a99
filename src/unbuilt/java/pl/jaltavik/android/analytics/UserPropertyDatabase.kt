package pl.jaltavik.android.analytics

import com.ixlera.sdk.Ut2
import com.ixlera.sdk.h83

/**
 * Database exposing the user property DAO.
 */
abstract class UserPropertyDatabase : Ut2() {
    abstract val userPropertyDao: h83
}
