package koin

import android.content.Context
import app.di9.AppModules
import org.koin.android.ext.koin.KoinExtKt
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * One function type serves two Koin setup roles. kind 0 receives a Module; any other kind receives
 * the KoinApplication.
 */
class KoinSetup(val context: Context, val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> KoinExtKt.c(context, obj as Module)
            else -> {
                // The Android context is registered before the modules load, so definitions that
                // need the context can resolve it.
                KoinExtKt.androidContext(obj as KoinApplication, context)
                obj.modules(AppModules.modules)
                Unit
            }
        }
    }
}
