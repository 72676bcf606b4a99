/*
 * Koin setup callback whose role depends on kind. With 0 it receives a Module and binds the stored
 * context as Context, and also as Application when it is one. Any other kind receives a
 * KoinApplication, attaches the context, then loads AppModules.modules.
 */
package koin

import android.content.Context
import app.di9.AppModules
import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

class KoinSetup(val context: Context, val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        return when (kind) {
            0 -> {
                val module = obj as Module
                if (context is Application) module.single<Application> { context }
                module.single<Context> { context }
                Unit
            }
            else -> {
                (obj as KoinApplication).androidContext(context)
                obj.modules(AppModules.modules)
                Unit
            }
        }
    }
}
