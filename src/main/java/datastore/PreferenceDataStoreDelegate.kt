/*
 * Lazily builds one preferences DataStore for each delegate object and returns that same store on
 * every later read. getValue first checks the volatile field without locking. Only on a miss does
 * it enter a synchronized block, which checks again before creating the store, so concurrent first
 * reads produce one store. Creation runs the migration factory and resolves the backing file from
 * name.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import delegates.ValueDelegate
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.reflect.KProperty

/**
 * Lazily creates a single [DataStore] for [name], built on the application context
 * the first time the property is read.
 */
public class PreferenceDataStoreDelegate(
    private val name: String,
    private val produceCorruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ValueDelegate<Context, DataStore<Preferences>> {
    /**
     * Guards creation; instance is assigned only while this lock is held.
     */
    private val lock: Any = Any()
    /**
     * Volatile makes a store assigned inside the lock visible to the unlocked fast-path read
     * below.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        val cached = this.instance
        if (cached != null) return cached
        synchronized(lock) {
            // Checked again under the lock because another thread may have created the store
            // between the first check and taking the lock.
            if (this.instance === null) {
                // The migrations and the file path are both built from the application context,
                // not from thisRef itself.
                val context = thisRef.applicationContext
                this.instance = PreferenceDataStoreFactory.create(produceCorruptionHandler,
                        produceMigrations(context), scope) { context.preferencesDataStoreFile(name) }
            }
            return this.instance!!
        }
    }
}
